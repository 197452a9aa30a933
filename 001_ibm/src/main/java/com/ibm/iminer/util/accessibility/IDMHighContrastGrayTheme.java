/*
 * Gray-based high contrast colour scheme: controls, menus and window titles are light grey with
 * black text on a white window background and a black desktop. Primary controls and their
 * highlight are yellow, and selected text and selected menu items show white on dark blue. The
 * grey shades separate states: dark grey for shadows and disabled controls, mid grey for inactive
 * titles and disabled menu text.
 */
package com.ibm.iminer.util.accessibility;

import javax.swing.plaf.ColorUIResource;

/**
 * A high contrast theme with a gray base
 */
public class IDMHighContrastGrayTheme extends IDMHighContrastTheme
{
    /**
     * The size is handed to the base theme, which builds the shared SansSerif font.
     */
    public IDMHighContrastGrayTheme (int nFontSize) {
        super (nFontSize);
    }

    public ColorUIResource getFocusColor() {
        return black;
    }

    public ColorUIResource getDesktopColor() {
        return black;
    }

    /**
     * The light grey face sits between a white highlight and dark grey shadows, so controls keep a
     * visible bevel.
     */
    public ColorUIResource getControl() {
        return lightGrey;
    }

    public ColorUIResource getControlShadow() {
        return darkGrey;
    }

    public ColorUIResource getControlDarkShadow() {
        return darkGrey;
    }

    public ColorUIResource getControlInfo() {
        return black;
    }

    public ColorUIResource getControlHighlight() {
        return white;
    }

    public ColorUIResource getControlDisabled() {
        return darkGrey;
    }

    /**
     * Yellow is the accent for primary controls, with a black shadow and a dark grey dark shadow
     * around it.
     */
    public ColorUIResource getPrimaryControl() {
        return yellow;
    }

    public ColorUIResource getPrimaryControlShadow() {
        return black;
    }

    public ColorUIResource getPrimaryControlDarkShadow() {
        return darkGrey;
    }

    public ColorUIResource getPrimaryControlInfo() {
        return black;
    }

    public ColorUIResource getPrimaryControlHighlight() {
        return yellow;
    }

    public ColorUIResource getSystemTextColor() {
        return black;
    }

    public ColorUIResource getControlTextColor() {
        return black;
    }

    public ColorUIResource getInactiveControlTextColor() {
        return black;
    }

    public ColorUIResource getInactiveSystemTextColor() {
        return black;
    }

    public ColorUIResource getUserTextColor() {
        return black;
    }

    /**
     * Dark blue is the selection colour for text as well as menus, always paired with white
     * foreground.
     */
    public ColorUIResource getTextHighlightColor() {
        return darkBlue;
    }

    public ColorUIResource getHighlightedTextColor() {
        return white;
    }

    public ColorUIResource getWindowBackground() {
        return white;
    }

    public ColorUIResource getWindowTitleBackground() {
        return lightGrey;
    }

    public ColorUIResource getWindowTitleForeground() {
        return black;
    }

    /**
     * An inactive title shows light grey text on mid grey, a lower contrast than the
     * black-on-light-grey active title, so focus is easy to tell apart.
     */
    public ColorUIResource getWindowTitleInactiveBackground() {
        return midGrey;
    }

    public ColorUIResource getWindowTitleInactiveForeground() {
        return lightGrey;
    }

    public ColorUIResource getMenuBackground() {
        return lightGrey;
    }

    public ColorUIResource getMenuForeground() {
        return black;
    }

    public ColorUIResource getMenuSelectedBackground() {
        return darkBlue;
    }

    public ColorUIResource getMenuSelectedForeground() {
        return white;
    }

    /**
     * Disabled menu text uses mid grey against the light grey menu background.
     */
    public ColorUIResource getMenuDisabledForeground() {
        return midGrey;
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

    public ColorUIResource getAcceleratorForeground() {
        return black;
    }

    public ColorUIResource getAcceleratorSelectedForeground() {
        return white;
    }
}
