/*
 * Large white-on-black high contrast look and feel: its theme uses a 30-point font, and a
 * magnification factor of 2.5 makes the base class swap Metal's two-tone icons for copies scaled
 * two and a half times.
 */
package com.ibm.iminer.util.accessibility;

import com.ibm.iminer.util.IDMLocaleManager;

import javax.swing.plaf.metal.MetalTheme;

/**
 * The high contrast white on black with large font look and feel
 */
public class IDMHighContrastWhiteOnBlackLargeFontsLAF extends IDMHighContrastLAF
{
    private MetalTheme theme = new IDMHighContrastWhiteOnBlackTheme (30);

    public MetalTheme getTheme() {
        return theme;
    }

    protected double getIconMagnificationFactor() {
        return 2.5;
    }

    public String getName() {
    	return IDMLocaleManager.getBundle("AccessibleLookAndFeelResourceBundle").getString("high_contrast_white_black_large_fonts");
    }
}
