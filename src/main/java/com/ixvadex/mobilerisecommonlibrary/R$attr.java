/*
 * Names attribute resources as int constants, one per attribute name, in ascending numeric order.
 */
package com.ixvadex.mobilerisecommonlibrary;

public final class R$attr {
    public static final int alpha = 2130968625;
    /**
     * These are static final ints set from literals, so they are compile-time constants: other
     * classes copy the value when compiled, and a changed number only reaches them after they are
     * recompiled too.
     */
    public static final int coordinatorLayoutStyle = 2130968949;
    public static final int font = 2130969149;
    public static final int fontProviderAuthority = 2130969151;
    public static final int fontProviderCerts = 2130969152;
    public static final int fontProviderFetchStrategy = 2130969153;
    public static final int fontProviderFetchTimeout = 2130969154;
    public static final int fontProviderPackage = 2130969155;
    public static final int fontProviderQuery = 2130969156;
    /**
     * fontStyle is 2130969158 while fontProviderQuery is 2130969156, so the numbering skips a
     * value even among adjacent font names.
     */
    public static final int fontStyle = 2130969158;
    public static final int fontVariationSettings = 2130969159;
    public static final int fontWeight = 2130969160;
    public static final int keylines = 2130969279;
    public static final int layout_anchor = 2130969298;
    public static final int layout_anchorGravity = 2130969299;
    public static final int layout_behavior = 2130969300;
    public static final int layout_dodgeInsetEdges = 2130969349;
    public static final int layout_insetEdge = 2130969359;
    public static final int layout_keyline = 2130969360;
    public static final int statusBarBackground = 2130969727;
    public static final int ttcIndex = 2130969970;

    /**
     * Private so no instance is ever made.
     */
    private R$attr() {
    }
}
