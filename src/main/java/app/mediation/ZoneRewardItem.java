/*
 * An immutable AdMob RewardItem holding a zone's reward type and amount; its getters return them
 * unchanged.
 */
package app.mediation;

import com.google.android.gms.ads.rewarded.RewardItem;

/** The reward a zone grants: its name and amount. */
public final class ZoneRewardItem implements RewardItem {
    public final String type;
    public final int amount;

    public ZoneRewardItem(String type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    @Override
    public int getAmount() {
        return amount;
    }

    @Override
    public String getType() {
        return type;
    }
}
