// Stand-in for the AppLovin MAX listener of a rewarded ad, told when the user earns the reward.
package com.applovin.mediation;

public interface MaxRewardedAdListener extends MaxAdListener {
    void onUserRewarded(MaxAd ad, MaxReward reward);
}
