/*
 * Checks that the singleton locale manager reloads registered resource bundles before it notifies
 * listeners, and that removed listeners and unregistered keys are forgotten. Because the manager
 * is shared, the finally block removes the listener and restores the default locale that was in
 * effect before the test.
 */
package com.ibm.iminer.util;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Locale;
import java.util.ResourceBundle;

import org.junit.jupiter.api.Test;

/**
 * Switching the locale at run time reloads the registered bundles and tells the listeners.
 */
class IDMLocaleManagerTest {

   @Test
   void setLocaleReloadsRegisteredBundlesAndNotifiesListeners() {
      IDMLocaleManager manager = IDMLocaleManager.getLocaleManager();
      Locale before = Locale.getDefault();
      Object key = new Object();
      // A one-element array lets the lambda count calls, because a captured local variable must be
      // effectively final.
      int[] heard = new int[1];
      com.ibm.iminer.util.event.IDMLocaleChangeListener listener = () -> {
         heard[0]++;
         // the bundles are reloaded before the listeners hear of the change
         assertEquals("Lokale Datei:", IDMLocaleManager.getResourceBundle(key).getString("local_file"));
      };
      try {
         manager.setLocale(Locale.ENGLISH);
         ResourceBundle english = IDMLocaleManager.registerResourceBundle(key, "IDMGeneralResourceBundle");
         assertSame(english, IDMLocaleManager.getResourceBundle(key));
         assertEquals("Local File:", english.getString("local_file"));

         manager.addLocaleChangeListener(listener);
         manager.setLocale(Locale.GERMAN);
         // One call for the switch to German.
         assertEquals(1, heard[0]);
         assertEquals(Locale.GERMAN, manager.getLocale());

         manager.removeLocaleChangeListener(listener);
         manager.setLocale(Locale.FRENCH);
         // Still 1, because the removed listener does not hear the switch to French, yet the
         // bundle is reloaded anyway.
         assertEquals(1, heard[0]);
         assertEquals("Fichier local :", IDMLocaleManager.getResourceBundle(key).getString("local_file"));

         IDMLocaleManager.unregisterResourceBundle(key);
         assertNull(IDMLocaleManager.getResourceBundle(key));
         // getBundle registers a bundle it does not know yet, under its name
         assertSame(IDMLocaleManager.getBundle("IDMGeneralResourceBundle"),
               IDMLocaleManager.getResourceBundle("IDMGeneralResourceBundle"));
      } finally {
         // Removed again in case an assertion failed before the earlier removal; a second removal
         // is harmless to the count.
         manager.removeLocaleChangeListener(listener);
         manager.setLocale(before);
      }
   }
}
