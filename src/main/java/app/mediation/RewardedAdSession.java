package app.mediation;

import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;

/** A rewarded ad of a zone and the mediation callback told of its end and reward. */
public final class RewardedAdSession {
    public MediationRewardedAdCallback callback;
}
