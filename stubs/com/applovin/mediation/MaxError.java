// Stand-in for an AppLovin MAX error, handed to a listener when an ad fails.
package com.applovin.mediation;

/**
 * Carries no code or message, unlike the real MaxError.
 */
public class MaxError {
}
