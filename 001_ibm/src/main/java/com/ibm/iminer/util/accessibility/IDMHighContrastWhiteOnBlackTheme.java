/*
 * White-on-black colour scheme for the high contrast base theme, roughly the inverse of the
 * black-on-white one: backgrounds, controls, windows and menus are black, and text, edges and
 * focus are white. Selected text and selected menu items invert to black on white. Dark grey is
 * used only for the control shadow and light grey only for disabled menu text, and the font size
 * goes straight to the base constructor.
 */
package com.ibm.iminer.util.accessibility;

import javax.swing.plaf.ColorUIResource;

/**
 * A high contrast theme with white on black color scheme  
 */
public class IDMHighContrastWhiteOnBlackTheme extends IDMHighContrastTheme
{
    /**
     * The size is passed to the base theme, which builds the shared SansSerif font; the look and
     * feel classes use 14 or 30.
     */
    public IDMHighContrastWhiteOnBlackTheme (int nFontSize) {
        super (nFontSize);
    }

    public ColorUIResource getFocusColor() {
        return white;
    }

    public ColorUIResource getDesktopColor() {
        return black;
    }

    public ColorUIResource getControl() {
        return black;
    }

    /**
     * The plain shadow is dark grey, while the dark shadow, highlight and info are white, so
     * control edges show as white lines on black faces.
     */
    public ColorUIResource getControlShadow() {
        return darkGrey;
    }

    public ColorUIResource getControlDarkShadow() {
        return white;
    }

    public ColorUIResource getControlInfo() {
        return white;
    }

    public ColorUIResource getControlHighlight() {
        return white;
    }

    /**
     * The disabled control colour matches the black control face.
     */
    public ColorUIResource getControlDisabled() {
        return black;
    }

    public ColorUIResource getPrimaryControl() {
        return black;
    }

    public ColorUIResource getPrimaryControlShadow() {
        return white;
    }

    public ColorUIResource getPrimaryControlDarkShadow() {
        return white;
    }

    public ColorUIResource getPrimaryControlInfo() {
        return white;
    }

    public ColorUIResource getPrimaryControlHighlight() {
        return white;
    }

    public ColorUIResource getSystemTextColor() {
        return white;
    }

    public ColorUIResource getControlTextColor() {
        return white;
    }

    public ColorUIResource getInactiveControlTextColor() {
        return white;
    }

    public ColorUIResource getInactiveSystemTextColor() {
        return white;
    }

    public ColorUIResource getUserTextColor() {
        return white;
    }

    /**
     * Text selection inverts the pair, putting black selected text on a white highlight.
     */
    public ColorUIResource getTextHighlightColor() {
        return white;
    }

    public ColorUIResource getHighlightedTextColor() {
        return black;
    }

    public ColorUIResource getWindowBackground() {
        return black;
    }

    public ColorUIResource getWindowTitleBackground() {
        return black;
    }

    public ColorUIResource getWindowTitleForeground() {
        return white;
    }

    /**
     * Inactive titles keep the same white-on-black colours as active ones.
     */
    public ColorUIResource getWindowTitleInactiveBackground() {
        return black;
    }

    public ColorUIResource getWindowTitleInactiveForeground() {
        return white;
    }

    public ColorUIResource getMenuBackground() {
        return black;
    }

    public ColorUIResource getMenuForeground() {
        return white;
    }

    /**
     * Selected menu items invert to black on white, and disabled entries use light grey on the
     * black menu.
     */
    public ColorUIResource getMenuSelectedBackground() {
        return white;
    }

    public ColorUIResource getMenuSelectedForeground() {
        return black;
    }

    public ColorUIResource getMenuDisabledForeground() {
        return lightGrey;
    }

    /**
     * The separator pair is a white background with a black foreground.
     */
    public ColorUIResource getSeparatorBackground() {
        return white;
    }

    public ColorUIResource getSeparatorForeground() {
        return black;
    }

    /**
     * Accelerator text follows the menu: white normally and black when its item is selected on
     * white.
     */
    public ColorUIResource getAcceleratorForeground() {
        return white;
    }

    public ColorUIResource getAcceleratorSelectedForeground() {
        return black;
    }
}
