package app.adsize;

/** Banner size kinds of AdManager.loadBanner. */
public enum AdSizeType {
    ADAPTIVE, FULL_BANNER, LEADERBOARD, LARGE_BANNER, MEDIUM_RECTANGLE;

    /** 1-based kind to the ordinal of its size. */
    public static int ordinalOf(int kind) {
        return Math.max(0, Math.min(kind - 1, values().length - 1));
    }
}
