/*
 * Abstract Metal-based look and feel shared by the high contrast variants: a subclass supplies its
 * theme and may raise the icon magnification factor. When Swing builds the component defaults,
 * initComponentDefaults first takes Metal's entries and then overwrites the combo box selection
 * foreground and the panel font with the current Metal theme's highlighted text colour and control
 * text font. If the factor is not exactly 1.0, it also overwrites the check, radio, menu, tree and
 * file chooser icons with MagnifiedIcon wrappers that scale Metal's own icons as they paint. The
 * ID comes from the class name, and the description from getName.
 */
package com.ibm.iminer.util.accessibility;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.Icon;
import javax.swing.UIDefaults;
import javax.swing.plaf.metal.MetalIconFactory;
import javax.swing.plaf.metal.MetalLookAndFeel;
import javax.swing.plaf.metal.MetalTheme;

/**
 * A base class for high contrast look and feels.
 *
 */
public abstract class IDMHighContrastLAF extends MetalLookAndFeel
{
    /**
     * Wraps an existing icon and scales it by separate horizontal and vertical factors, both when
     * reporting its size and when painting, so layout and drawing agree.
     */
    protected class MagnifiedIcon implements Icon
    {
        private Icon icon;
        private double xFactor;
        private double yFactor;

        public MagnifiedIcon (Icon icon, double xFactor, double yFactor) {
            this.icon = icon;
            this.xFactor = xFactor;
            this.yFactor = yFactor;
        }

        /**
         * The product is truncated toward zero, so a 13-pixel icon at 2.5 reports 32, not 33.
         */
        public int getIconWidth() {
            return (int) (icon.getIconWidth() * xFactor);
        }

        public int getIconHeight() {
            return (int) (icon.getIconHeight() * yFactor);
        }

        /**
         * Work happens on a copy of the graphics so the translate and scale never leak into the
         * caller's context; translating before scaling keeps x and y in unscaled pixels, and the
         * wrapped icon then paints at the scaled origin.
         */
        public void paintIcon (Component c, Graphics g, int x, int y) {
            Graphics2D g2 = (Graphics2D) g.create();
            g2.translate (x, y);
            g2.scale (xFactor, yFactor);
            icon.paintIcon (c, g2, 0, 0);
            g2.dispose();
        }
    }

    /**
     * Each concrete look and feel returns its own theme instance, built once as a field with its
     * font size.
     */
    abstract public MetalTheme getTheme();

    /**
     * To scale all the icons that are bi-tonal
     */
    protected double getIconMagnificationFactor() {
        // With 1.0 Metal's icons stay as they are; a subclass returning 2.5 gets every listed icon
        // drawn two and a half times larger on both axes.
        return 1.0;
    }

    /**
     * Falls back to the theme's name; the concrete look and feels in this package override this
     * with a localized string from the resource bundle.
     */
    public String getName() {
        return getTheme().getName();
    }

    /**
     * The description resolves through getName, so it follows any subclass override.
     */
    public String getDescription() {
        return getName();
    }

    /**
     * Using the runtime class name gives each subclass its own distinct ID.
     */
    public String getID() {
        return getClass().getName();
    }

    /**
     * Adds the component defaults and, when magnified, the scaled icons
     */
    protected void initComponentDefaults (UIDefaults table)
    {
        // Metal's defaults go in first so that the entries added below replace the ones with the
        // same keys.
        super.initComponentDefaults (table);

        // The comparison is exact, so any factor other than precisely 1.0, even 1.01, takes the
        // magnifying branch.
        double magnificationFactor = getIconMagnificationFactor();
        Object iconRes[];
        if (magnificationFactor == 1.0) {
            // The array alternates keys and values, as putDefaults expects; the colour and font
            // come from whichever Metal theme is current when this runs.
            iconRes = new Object[] {
                "ComboBox.selectionForeground", MetalLookAndFeel.getHighlightedTextColor(),
                "Panel.font", MetalLookAndFeel.getControlTextFont()
            };
        }

        /*
         * The bitonal icons are replaced by magnified copies.
         */
        else {
            // Both branches set the same two non-icon entries; here each icon is also wrapped with
            // the same factor on both axes, the open and closed tree icons share Metal's folder
            // icon, and the expanded and collapsed controls come from the same factory call with
            // the collapsed flag false and true.
            iconRes = new Object[] {
                "ComboBox.selectionForeground", MetalLookAndFeel.getHighlightedTextColor(),
                "Panel.font", MetalLookAndFeel.getControlTextFont(),

                "CheckBox.icon", new MagnifiedIcon (MetalIconFactory.getCheckBoxIcon(), magnificationFactor, magnificationFactor),
    			"RadioButton.icon", new MagnifiedIcon (MetalIconFactory.getRadioButtonIcon(), magnificationFactor, magnificationFactor),

    			"Menu.checkIcon", new MagnifiedIcon (MetalIconFactory.getMenuItemCheckIcon(), magnificationFactor, magnificationFactor),
    			"Menu.arrowIcon", new MagnifiedIcon (MetalIconFactory.getMenuArrowIcon(), magnificationFactor, magnificationFactor),

    			"CheckBoxMenuItem.checkIcon", new MagnifiedIcon (MetalIconFactory.getCheckBoxMenuItemIcon(), magnificationFactor, magnificationFactor),
    			"CheckBoxMenuItem.arrowIcon", new MagnifiedIcon (MetalIconFactory.getMenuItemArrowIcon(), magnificationFactor, magnificationFactor),

    			"RadioButtonMenuItem.checkIcon", new MagnifiedIcon (MetalIconFactory.getRadioButtonMenuItemIcon(), magnificationFactor, magnificationFactor),
    			"RadioButtonMenuItem.arrowIcon", new MagnifiedIcon (MetalIconFactory.getMenuItemArrowIcon(), magnificationFactor, magnificationFactor),

    			"Tree.openIcon", new MagnifiedIcon (MetalIconFactory.getTreeFolderIcon(), magnificationFactor, magnificationFactor),
    			"Tree.closedIcon", new MagnifiedIcon (MetalIconFactory.getTreeFolderIcon(), magnificationFactor, magnificationFactor),
    			"Tree.leafIcon", new MagnifiedIcon (MetalIconFactory.getTreeLeafIcon(), magnificationFactor, magnificationFactor),

    			"Tree.expandedIcon", new MagnifiedIcon (MetalIconFactory.getTreeControlIcon(false), magnificationFactor, magnificationFactor),
    			"Tree.collapsedIcon", new MagnifiedIcon (MetalIconFactory.getTreeControlIcon(true), magnificationFactor, magnificationFactor),

    			"FileChooser.detailsViewIcon", new MagnifiedIcon (MetalIconFactory.getFileChooserDetailViewIcon(), magnificationFactor, magnificationFactor),
    			"FileChooser.homeFolderIcon", new MagnifiedIcon (MetalIconFactory.getFileChooserHomeFolderIcon(), magnificationFactor, magnificationFactor),
    			"FileChooser.listViewIcon", new MagnifiedIcon (MetalIconFactory.getFileChooserListViewIcon(), magnificationFactor, magnificationFactor),
    			"FileChooser.newFolderIcon", new MagnifiedIcon (MetalIconFactory.getFileChooserNewFolderIcon(), magnificationFactor, magnificationFactor),
    			"FileChooser.upFolderIcon", new MagnifiedIcon (MetalIconFactory.getFileChooserUpFolderIcon(), magnificationFactor, magnificationFactor),
            };
        }
        // Writing the chosen pairs last means they win over Metal's values for these keys.
        table.putDefaults (iconRes);
    }
}
