// Stand-in for an AppLovin MAX reward, handed to a rewarded ad's listener.
package com.applovin.mediation;

/**
 * Carries no label or amount, unlike the real MaxReward.
 */
public class MaxReward {
}
