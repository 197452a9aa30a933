package com.ibm.iminer.util.accessibility;

import com.ibm.iminer.util.IDMLocaleManager;

import javax.swing.plaf.metal.MetalTheme;

/**
 * The high contrast gray look and feel with large fonts and icons
 */
public class IDMHighContrastGrayLargeFontsLAF extends IDMHighContrastLAF
{
    /**
     * 30-point fonts are paired with the 2.5 icon factor below.
     */
    private MetalTheme theme = new IDMHighContrastGrayTheme (30);

    /**
     * Icons are drawn 2.5 times larger. For example, a 16-pixel icon becomes 40 pixels wide and
     * high.
     */
    protected double getIconMagnificationFactor() {
        return 2.5;
    }

    public MetalTheme getTheme() {
        return theme;
    }

    public String getName() {
            return IDMLocaleManager.getBundle("AccessibleLookAndFeelResourceBundle").getString("high_contrast_gray_large_fonts");
    }

}
