/*
 * Walks the shared look-and-feel manager through each high-contrast look-and-feel, then plain
 * Metal, then a class name that does not exist. For each switch it checks the loaded class, its
 * name, its description and the Metal theme that becomes current. A counting listener shows one
 * notification per successful switch and none for the failed one, and finally removes itself. A
 * second test checks that IDMUtilities.format keeps literal apostrophes.
 */
package com.ibm.iminer.util;

import static org.junit.jupiter.api.Assertions.*;

import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalLookAndFeel;

import org.junit.jupiter.api.Test;

import com.ibm.iminer.util.accessibility.IDMHighContrastLAF;
import com.ibm.iminer.util.event.IDMLookAndFeelChangeListener;

/**
 * Switching the look-and-feel, the high contrast ones included, and formatting.
 */
class IDMLookAndFeelManagerTest {

   @Test
   void switchesToEachHighContrastLookAndFeelWithItsThemeAndName() throws Exception {
      // Each entry pairs a simple class name in the accessibility package with the text that both
      // getName and getDescription must return.
      String[][] lafs = {
         {"IDMHighContrastBlackOnWhiteLAF", "High Contrast Black on White"},
         {"IDMHighContrastBlackOnWhiteLargeFontsLAF", "High Contrast Black on White, Large Fonts"},
         {"IDMHighContrastWhiteOnBlackLAF", "High Contrast White on Black"},
         {"IDMHighContrastWhiteOnBlackLargeFontsLAF", "High Contrast White on Black, Large Fonts"},
         {"IDMHighContrastGrayLargeFontsLAF", "High Contrast Gray, Large Fonts"},
      };
      IDMLookAndFeelManager manager = IDMLookAndFeelManager.getLookAndFeelManager();
      int[] heard = new int[1];
      IDMLookAndFeelChangeListener listener = () -> heard[0]++;
      manager.addLookAndFeelChangeListener(listener);
      try {
         for (int i = 0; i < lafs.length; i++) {
            String className = "com.ibm.iminer.util.accessibility." + lafs[i][0];
            manager.setLookAndFeel(className);
            // After the i-th switch the count must equal i + 1, so each switch notifies exactly
            // once.
            assertEquals(i + 1, heard[0], className);
            IDMHighContrastLAF laf = (IDMHighContrastLAF) manager.getLookAndFeel();
            assertEquals(className, laf.getClass().getName());
            assertEquals(lafs[i][1], laf.getName());
            assertEquals(lafs[i][1], laf.getDescription());
            // A matching theme class shows that the switch installed the look-and-feel's own theme
            // as Metal's current theme.
            assertSame(laf.getTheme().getClass(), currentTheme().getClass());
         }
         // a plain Metal look-and-feel gets the default theme back
         manager.setLookAndFeel(MetalLookAndFeel.class.getName());
         assertEquals(lafs.length + 1, heard[0]);
         assertEquals("javax.swing.plaf.metal.DefaultMetalTheme", currentTheme().getClass().getName());
         // The tooltip UI default returns to the basic one when plain Metal is set.
         assertEquals("javax.swing.plaf.basic.BasicToolTipUI", UIManager.getDefaults().get("ToolTipUI"));

         // a name that is no look-and-feel changes nothing and tells nobody
         manager.setLookAndFeel("no.such.LookAndFeel");
         assertEquals(lafs.length + 1, heard[0]);
      } finally {
         manager.removeLookAndFeelChangeListener(listener);
      }
   }

   private static Object currentTheme() throws Exception {
      // Calls the static getCurrentTheme by reflection, with a null receiver.
      return MetalLookAndFeel.class.getMethod("getCurrentTheme").invoke(null);
   }

   @Test
   void formatKeepsApostrophes() {
      // The expected text keeps the apostrophe in Can't and the quotes around model.pmml while {0}
      // and {1} are filled in; in a plain MessageFormat pattern a single apostrophe would start
      // quoted text instead.
      assertEquals("Can't open 'model.pmml' (2 times)",
         IDMUtilities.format("Can't open '{0}' ({1} times)", new Object[] {"model.pmml", Integer.valueOf(2)}));
   }
}
