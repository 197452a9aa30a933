/*
 * Black-on-white colour scheme for the high contrast base theme: each Metal colour query here
 * returns one of the inherited white, black or light grey resources, and the font size passes
 * straight to the base constructor. Backgrounds, controls and windows are white, while text, edges
 * and focus are black. Selected text and selected menu items invert to white on black, and light
 * grey marks control shadows and disabled menu text.
 */
package com.ibm.iminer.util.accessibility;

import javax.swing.plaf.ColorUIResource;

/**
 * The high contrast theme with black on white color scheme
 */
public class IDMHighContrastBlackOnWhiteTheme extends IDMHighContrastTheme
{
    /**
     * The size goes to the base theme, which builds the one SansSerif font that every font getter
     * returns; the look and feel classes pass 14 or 30.
     */
    public IDMHighContrastBlackOnWhiteTheme (int nFontSize) {
        super (nFontSize);
    }

    public ColorUIResource getFocusColor () {
        return black;
    }

    public ColorUIResource getDesktopColor () {
        return white;
    }

    public ColorUIResource getControl () {
        return white;
    }

    public ColorUIResource getControlShadow () {
        return lightGrey;
    }

    public ColorUIResource getControlDarkShadow () {
        return black;
    }

    public ColorUIResource getControlInfo () {
        return black;
    }

    /**
     * Highlight, dark shadow and the primary shadows are all black, so edges stand out as black
     * lines against the white control faces; only the plain shadow is light grey.
     */
    public ColorUIResource getControlHighlight () {
        return black;
    }

    /**
     * The disabled control colour matches the white control face.
     */
    public ColorUIResource getControlDisabled () {
        return white;
    }

    public ColorUIResource getPrimaryControl () {
        return white;
    }

    public ColorUIResource getPrimaryControlShadow () {
        return black;
    }

    public ColorUIResource getPrimaryControlDarkShadow () {
        return black;
    }

    public ColorUIResource getPrimaryControlInfo () {
        return black;
    }

    public ColorUIResource getPrimaryControlHighlight () {
        return black;
    }

    public ColorUIResource getSystemTextColor() {
        return black;
    }

    public ColorUIResource getControlTextColor () {
        return black;
    }

    public ColorUIResource getInactiveControlTextColor () {
        return black;
    }

    public ColorUIResource getInactiveSystemTextColor() {
        return black;
    }

    public ColorUIResource getUserTextColor () {
        return black;
    }

    /**
     * Text selection inverts the normal pair, putting white selected text on a black highlight.
     */
    public ColorUIResource getTextHighlightColor () {
        return black;
    }

    public ColorUIResource getHighlightedTextColor () {
        return white;
    }

    public ColorUIResource getWindowBackground() {
        return white;
    }

    public ColorUIResource getWindowTitleBackground() {
        return white;
    }

    public ColorUIResource getWindowTitleForeground() {
        return black;
    }

    public ColorUIResource getWindowTitleInactiveBackground () {
        return white;
    }

    public ColorUIResource getWindowTitleInactiveForeground () {
        return black;
    }

    public ColorUIResource getMenuBackground() {
        return white;
    }

    public ColorUIResource getMenuForeground() {
        return black;
    }

    /**
     * Selected menu items use the same white-on-black inversion, while disabled entries drop to
     * light grey.
     */
    public ColorUIResource getMenuSelectedBackground () {
        return black;
    }

    public ColorUIResource getMenuSelectedForeground () {
        return white;
    }

    public ColorUIResource getMenuDisabledForeground () {
        return lightGrey;
    }

    /**
     * The separator pair is black background with white foreground, the reverse of the menu's
     * normal colours.
     */
    public ColorUIResource getSeparatorBackground () {
        return black;
    }

    public ColorUIResource getSeparatorForeground () {
        return white;
    }

    public ColorUIResource getAcceleratorForeground () {
        return black;
    }

    public ColorUIResource getAcceleratorSelectedForeground () {
        return white;
    }
}
