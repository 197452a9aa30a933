/*
 * Checks each bundle family against every suffix in LOCALES. The root lookup must yield the
 * family's own class. Each locale class that exists must be the one ResourceBundle picks, and it
 * must answer every base key with a value of the same class.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.util.Locale;
import java.util.ResourceBundle;

import org.junit.jupiter.api.Test;

/**
 * The default-package bundles load in every locale they ship, and each locale answers every
 * key of its base bundle with a value of the same type.
 */
class ResourceBundlesTest {

   private static final String[] LOCALES = {
      "cs", "de", "es", "fr", "hu", "it", "ja", "ko", "pl", "pt_BR", "ru", "zh", "zh_TW"
   };

   @Test
   void localizedFamiliesLoadInEachShippedLocale() {
      String[] families = {
         "IDMGeneralResourceBundle", "IDMErrorMessagesResourceBundle", "IDMStringsForVisualizerResourceBundle"
      };
      int loaded = 0;
      for (String family : families) {
         ResourceBundle base = ResourceBundle.getBundle(family, Locale.ROOT);
         assertEquals(family, base.getClass().getName());
         for (String suffix : LOCALES) {
            // A locale without a class for this family is skipped rather than failed, since
            // getBundle would fall back to another bundle.
            if (!exists(family + "_" + suffix)) continue;
            // The underscore becomes a hyphen, so pt_BR gives the tag pt-BR and zh_TW gives zh-TW.
            Locale locale = Locale.forLanguageTag(suffix.replace('_', '-'));
            ResourceBundle bundle = ResourceBundle.getBundle(family, locale);
            assertEquals(family + "_" + suffix, bundle.getClass().getName());
            for (String key : base.keySet()) {
               assertTrue(bundle.containsKey(key), family + "_" + suffix + " lacks " + key);
               assertSame(base.getObject(key).getClass(), bundle.getObject(key).getClass(), key);
            }
            loaded++;
         }
      }
      // Three families times thirteen suffixes make 39 pairs, so exactly one pair is skipped by
      // exists.
      assertEquals(38, loaded);
   }

   private static boolean exists(String className) {
      try {
         Class.forName(className);
         return true;
      } catch (ClassNotFoundException e) {
         return false;
      }
   }
}
