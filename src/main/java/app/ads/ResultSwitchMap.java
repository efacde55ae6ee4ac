package app.ads;

import app.adsize.AdSizeType;

/** AdSizeType ordinal to the case number of AdManager.loadBanner's size switch. */
public final class ResultSwitchMap {
    public static final int[] ordinalMap = new int[AdSizeType.values().length];

    static {
        for (AdSizeType type : AdSizeType.values()) {
            ordinalMap[type.ordinal()] = type.ordinal() + 1;
        }
    }
}
