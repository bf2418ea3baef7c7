package com.google.ads.mediation.admob;

/**
 * Stand-in for the AdMob mediation adapter; requests key their extras (such as "npa") by this
 * class.
 */
public class AdMobAdapter {
}
