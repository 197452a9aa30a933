/*
 * Standard-size black-on-white high contrast look and feel: it holds one theme built with a
 * 14-point font and takes its display name from the accessibility resource bundle.
 */
package com.ibm.iminer.util.accessibility;

import com.ibm.iminer.util.IDMLocaleManager;

import javax.swing.plaf.metal.MetalTheme;

/**
 * The high contrast black on white look and feel
 */
public class IDMHighContrastBlackOnWhiteLAF extends IDMHighContrastLAF
{
    private MetalTheme theme = new IDMHighContrastBlackOnWhiteTheme (14);

    public MetalTheme getTheme() {
        return theme;
    }

    public String getName() {
			return IDMLocaleManager.getBundle("AccessibleLookAndFeelResourceBundle").getString("high_contrast_black_white");
    }
}
