/*
 * Base Metal theme for the high contrast schemes: it fixes one plain SansSerif font of a chosen
 * size for every text category and offers a palette of RGB colour resources that subclasses return
 * from the Metal colour getters.
 */
package com.ibm.iminer.util.accessibility;

import java.awt.Font;

import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.FontUIResource;
import javax.swing.plaf.metal.DefaultMetalTheme;

/**
 * A base class for high contrast themes
 */
public class IDMHighContrastTheme extends DefaultMetalTheme
{
    /**
     * This single font is shared by all six font getters, and the constructor fills it through
     * setFontSize.
     */
    private FontUIResource nFont;

    /**
     * These are ColorUIResource rather than plain Color, which marks them as look-and-feel values
     * that Swing replaces when the look and feel changes.
     */
    protected ColorUIResource white = new ColorUIResource (255, 255, 255);
    protected ColorUIResource black = new ColorUIResource (0, 0, 0);
    protected ColorUIResource lila = new ColorUIResource (128, 0, 128);
    protected ColorUIResource green = new ColorUIResource (0, 128, 0);
    protected ColorUIResource yellow = new ColorUIResource (255, 255, 0);
    protected ColorUIResource red = new ColorUIResource (255, 0, 0);
    protected ColorUIResource blue = new ColorUIResource (0, 0, 255);
    protected ColorUIResource lightGrey = new ColorUIResource (212, 208, 200);
    protected ColorUIResource midGrey = new ColorUIResource (192, 192, 192);
    protected ColorUIResource darkGrey = new ColorUIResource (128, 128, 128);
    protected ColorUIResource lightBlue = new ColorUIResource (166, 202, 240);
    protected ColorUIResource midBlue = new ColorUIResource (58, 110, 165);
    protected ColorUIResource darkBlue = new ColorUIResource (10, 36, 106);
    public IDMHighContrastTheme (int nFontSize) {
        setFontSize (nFontSize);
    }

    /**
     * Each call makes a new font; for example, 30 yields a 30-point plain font, and getter calls
     * made afterwards return the new one.
     */
    public void setFontSize (int nSize) {
        nFont = new FontUIResource ("SansSerif", Font.PLAIN, nSize);
    }

    public FontUIResource getFont() {
        return nFont;
    }

    public FontUIResource getControlTextFont() {
        return nFont;
    }

    public FontUIResource getSystemTextFont() {
        return nFont;
    }

    public FontUIResource getUserTextFont() {
        return nFont;
    }

    public FontUIResource getMenuTextFont() {
        return nFont;
    }

    public FontUIResource getWindowTitleFont() {
        return nFont;
    }

    public FontUIResource getSubTextFont() {
        return nFont;
    }
}
