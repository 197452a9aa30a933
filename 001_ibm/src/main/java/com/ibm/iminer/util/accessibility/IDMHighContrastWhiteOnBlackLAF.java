/*
 * Standard-size white-on-black high contrast look and feel: it holds one theme with a 14-point
 * font and takes its display name from the accessibility resource bundle.
 */
package com.ibm.iminer.util.accessibility;

import com.ibm.iminer.util.IDMLocaleManager;

import javax.swing.plaf.metal.MetalTheme;

/**
 * The high contrast white on black look and feel
 */
public class IDMHighContrastWhiteOnBlackLAF extends IDMHighContrastLAF
{
    private MetalTheme theme = new IDMHighContrastWhiteOnBlackTheme (14);

    public MetalTheme getTheme() {
        return theme;
    }

    public String getName() {
		return IDMLocaleManager.getBundle("AccessibleLookAndFeelResourceBundle").getString("high_contrast_white_black");
    }
}
