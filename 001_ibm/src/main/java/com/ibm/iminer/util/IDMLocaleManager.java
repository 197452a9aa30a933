package com.ibm.iminer.util;

import com.ibm.iminer.util.event.IDMLocaleChangeListener;

import java.net.URL;
import java.net.URLClassLoader;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.Enumeration;
import java.util.EventListener;
import java.util.Hashtable;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.UIManager;
import javax.swing.event.EventListenerList;

/**
 * <p>
 * Description:
 * The <code>IDMLocaleManager</code> class is a universal locale manager.
 * Using this class, resource bundles can be loaded taking the actual
 * locale into account. It stores resource bundles in a map, and takes
 * care that they are reloaded automatically if the locale changes.
 * </p>
 */
public final class IDMLocaleManager {

   /**
    * This class represents a singleton. Therefore, a static instance
    * of it is kept.
    * @see #getLocaleManager()
    */
   private static IDMLocaleManager localeManager = new IDMLocaleManager();

   /**
    * Class loader to load resource bundles (if they are in a JAR file).
    * This way, the very same code can be used if the application runs
    * or is invoked from the file system or from a JAR file.
    */
   private static ClassLoader resourceBundleClassLoader = null;

   /**
    * Cached class object of the locale change listener type.
    */
   static Class localeChangeListenerClass;

   /**
    * Builds a class loader from the JAR and file URLs of this class's
    * class loader, so that resource bundles are found there. If that
    * fails, this class's class loader is used directly.
    */
   static {
      // This block runs once at class load. If this class's loader is not a URLClassLoader, the
      // cast below throws ClassCastException and the catch falls back to that loader.
      final ClassLoader defaultClassLoader =
         IDMLocaleManager.class.getClassLoader();
      try {
         resourceBundleClassLoader = (ClassLoader)
         AccessController.doPrivileged(
            new PrivilegedAction() {
               public Object run() {
                  URL[] classPathUrls =
                     ((URLClassLoader)defaultClassLoader).getURLs();
                  Vector jarUrls = new Vector();
                  // Keeps a URL if its file ends in ".jar" or its protocol is "file". For example,
                  // a file: directory and an http: URL ending in .jar are kept, but an http:
                  // directory is dropped.
                  for(int i = 0; i < classPathUrls.length; ++i)
                     if(classPathUrls[i].getFile().endsWith(".jar") ||
                        classPathUrls[i].getProtocol().equals("file"))
                        jarUrls.add(classPathUrls[i]);
                  URL[] urls = new URL[jarUrls.size()];
                  jarUrls.toArray(urls);
                  // A null parent delegates only to the bootstrap loader. Bundles are therefore
                  // found in the kept URLs and the system classes, not through the application
                  // loader's parents.
                  return new URLClassLoader(urls, null);
               }
            }
         );
      } catch (Exception e) {
         // use default class loader then
         resourceBundleClassLoader = defaultClassLoader;
      }
   }

   /**
    * Constructs a new IDM locale manager.
    * Since <code>IDMLocaleManager</code> class represents a singleton,
    * the constructor is private. One and only instance can be accessed
    * using the static method <code>getLocaleManager</code>.
    * @see #getLocaleManager()
    */
   private IDMLocaleManager() {
   }

   /**
    * Returns an instance of the <code>IDMLocaleManager</code> class.
    * This returned instance is an universal locale manager, suited
    * for cooperation with all resource bundles.
    * @return a locale manager
    */
   public static IDMLocaleManager getLocaleManager() {
      return localeManager;
   }

   /**
    * Returns the class loader to be used to load resource bundles.
    * @see #resourceBundleClassLoader
    */
   public static ClassLoader getResourceBundleClassLoader() {
      return resourceBundleClassLoader;
   }

   /**
    * A store that maps bundle names (that can be given as parameter) to
    * <code>ResourceBundle</code> object instances.
    */
   private Hashtable resourceBundleHashtable = new Hashtable();

   /**
    * A store that maps bundle names (that can be given as parameter) to
    * fully qualified class names of the corresponding class
    * <code>ResourceBundle</code> (needed for reloading them).
    */
   private Hashtable classNameHashtable = new Hashtable();

   /**
    * The list of locale change listeners
    */
   private EventListenerList localeChangeListenerList =
      new EventListenerList();

   /**
    * Defines the systems locale to a complete new value.
    * This method fires a <code>localeHasChanged</code> event
    * (see <code>fireLocaleHasChanged</code>).
    * @param locale the new locale
    * @throws SecurityException if a security manager exists and its
    * <code>checkPermission</code> method doesn't allow setting the default
    * locale. Furthermore, this exception can be thrown if the caller does not
    * have security permission <code>java.util.PropertyPermission.write</code>.
    * @see #fireLocaleHasChanged()
    * @see java.security.AccessController#doPrivileged
    */
   public void setLocale(final Locale locale) throws SecurityException {
      // set new default locale
      AccessController.doPrivileged(
         new PrivilegedAction() {
            public Object run() {
               Locale.setDefault(locale);
               return null;
            }
         }
      );

      // set new locale in UIManager
      // Then, all the UIManager objects using resource bundles (for internationalization)
      // are re-created using the correct locale settings.
      try {
         // Reinstalling the current look-and-feel makes Swing rebuild its defaults under the new
         // default locale. Any failure is ignored and the locale change carries on.
         UIManager.setLookAndFeel(UIManager.getLookAndFeel());
      } catch (Exception e) {}

      // Bundles are reloaded before the event fires, so listeners that fetch bundles get the new
      // locale's texts. A MissingResourceException from here propagates, and then no event fires.
      reloadAllResourceBundles();

      // Now, we fire an event so that all the components know that the locale
      // has changed, and may update correspondingly.
      fireLocaleHasChanged();
   }

   /**
    * Returns the current systems locale.
    * The locale returned is that set using <code>setLocale(Locale)</code>
    * or during startup of the running VM.
    * @return the currently set locale
    * @see #setLocale(Locale)
    */
   public Locale getLocale() {
      // Also reflects Locale.setDefault calls made elsewhere, not only those made through
      // setLocale.
      return Locale.getDefault();
   }

   /**
    * This routine loads a resource bundle with the given basename (the fully
    * qualified class name of the <code>ResourceBundle</code> without
    * the localization part as specified by <code>ResourceBundle</code>).
    * The bundle is loaded with the resource bundle class loader.
    * There has to be a resource bundle in the class path, or the routine
    * will fail. The routine does NOT check if the resource bundle already
    * exists.
    * @param baseName the fully qualified name of the basis class.
    * @return the newly allocated <code>ResourceBundle</code>
    * @throws MissingResourceException if the bundle can't be loaded using
    * the given locale and basis class
    */
   private static ResourceBundle loadResourceBundle(String baseName) {
      // Uses the default locale at call time, so a load after setLocale picks the new locale,
      // falling back towards the base bundle. ResourceBundle's own cache may hand back an instance
      // it already loaded.
      return
         ResourceBundle.getBundle(
            baseName,
            Locale.getDefault(),
            resourceBundleClassLoader
         );
   }
   /**
    * Synthesizes (registers) an instance of a <code>ResourceBundle</code> class.
    * The locale manager takes care that it is reloaded after a locale change
    * occurs. There has to be a resource bundle with this name available
    * (i.e. a class with the given fully qualified name has to be in
    * the directories and JARs denoted by the class path); otherwise
    * this method will fail.
    * @param key the key used to identify and unregister the resource bundle
    * @param name the fully qualified name of the
    * <code>ResourceBundle</code> class (NOT including the local part)
    * @return a resource bundle for the actual locale
    * @throws MissingResourceException if a <code>ResourceBundle</code> with
    * the given name cannot be found.
    */
   public static ResourceBundle registerResourceBundle(
      Object key,
      String name
   ) throws MissingResourceException {
      // construct the resource bundle
      ResourceBundle bundle = loadResourceBundle(name);
      // register it
      getLocaleManager().resourceBundleHashtable.put(key, bundle);
      // The class name is stored under the same key so reloadAllResourceBundles can load the
      // bundle again. Both tables must always change together.
      getLocaleManager().classNameHashtable.put(key, name);
      return bundle;
   }

   /**
    * Unregisters an instance of a <code>ResourceBundle</code> class.
    * This method frees a resource bundle registered previously with
    * <code>registerResourceBundle</code> and consequently removes
    * the bundle from the list of known bundles. The locale manager
    * does not reload this resource bundle any more.
    * If the given key is unknown, this method does nothing.
    * @param key the key of the resource to be unregistered
    * @see #registerResourceBundle(Object, String)
    */
   public static void unregisterResourceBundle(Object key) {
      // remove it
      getLocaleManager().resourceBundleHashtable.remove(key);
      // An unknown key leaves both tables unchanged. A null key throws NullPointerException from
      // Hashtable.
      getLocaleManager().classNameHashtable.remove(key);
   }

   /**
    * Gets a registered instance of a <code>ResourceBundle</code> class.
    * @return the resource bundle registered with the given key,
    * or <code>null</code> if the key is unknown.
    */
   public static ResourceBundle getResourceBundle(Object key) {
      // A null key throws NullPointerException from Hashtable.
      return (ResourceBundle)getLocaleManager().resourceBundleHashtable.get(key);
   }

   /**
    * Gets a registered instance of a <code>ResourceBundle</code> class with the
    * given name. If no such bundle can be found, <code>getBundle</code>
    * registers it implicitly. I.e., bundles are added into the locale manager's
    * list when they are not yet in there.
    * @param name the name of the resource bundle
    * @return a resource bundle for the given key
    */
   public static ResourceBundle getBundle(String name) {
      // Uses the name itself as the key. A bundle registered under a different key with the same
      // name is therefore loaded again and stored separately.
      ResourceBundle resourceBundle = getResourceBundle(name);
      if (resourceBundle == null) {
         resourceBundle = registerResourceBundle(name, name);
      }
      return resourceBundle;
   }

   /**
    * This method is called after a locale change. It reloads all
    * resource bundles that are registered by the locale manager.
    */
   private void reloadAllResourceBundles() {
      // really fine here: an enumeration can be used even if the data
      // structure is modified during the iteration.
      for (Enumeration enumeration = resourceBundleHashtable.keys();
           enumeration.hasMoreElements(); ) {
         // Only bundles still present in both tables are reloaded. Entries failing the check below
         // are left untouched.
         Object key = enumeration.nextElement();
         Object value = resourceBundleHashtable.get(key);
         Object className = classNameHashtable.get(key);
         // check if we were really successful in loading this resource bundle
         if (value instanceof ResourceBundle && className instanceof String) {
            // ok, reload name of resource bundle
            resourceBundleHashtable.remove(key);
            ResourceBundle bundle = (ResourceBundle) value;
            ResourceBundle newBundle =
               loadResourceBundle((String) className);
            // A MissingResourceException from the load ends the loop, and keys not yet visited
            // keep their old bundles.
            resourceBundleHashtable.put(key, newBundle);
            // we do not replace any occurrence of old ResourceBundles in any program
            // objects: if necessary, this has to be done when the locale changes
            // (by a locale change listener, for instance)
         }
      }
   }

   /**
    * Adds the specified locale change listener to receive locale change events
    * from this locale manager.
    * Calling this method with a <code>null</code> value has no effect.
    * @param l the locale change listener.
    * @see #removeLocaleChangeListener(IDMLocaleChangeListener)
    * @see com.ibm.iminer.util.event.IDMLocaleChangeListener
    * @see #fireLocaleHasChanged()
    */
   public void addLocaleChangeListener(IDMLocaleChangeListener l) {
      // Resolves and caches the listener Class on first use. A concurrent first call resolves the
      // same Class object, so the race is harmless. EventListenerList ignores a null listener.
      localeChangeListenerList.add(localeChangeListenerClass != null?localeChangeListenerClass:(localeChangeListenerClass =classForName("com.ibm.iminer.util.event.IDMLocaleChangeListener")), l);
   }

   /**
    * Removes the specified locale change listener, so that it no longer
    * receives locale change events from this locale manager.
    * If the given listener is not registered, the behavior of
    * this method is undocumented.
    * Calling this method with a <code>null</code> value has no effect.
    * @param l the locale change listener to be removed.
    */
   public void removeLocaleChangeListener(IDMLocaleChangeListener l) {
      // Removal matches by identity together with the listener type. An unregistered or null
      // listener leaves the list unchanged.
      localeChangeListenerList.remove(localeChangeListenerClass != null?localeChangeListenerClass:(localeChangeListenerClass =classForName("com.ibm.iminer.util.event.IDMLocaleChangeListener")), l);
   }

   /**
    * Notifies all registered listeners about the fact that the locale has
    * changed. This method calls every single registered listener's
    * <code>localeHasChanged</code> method.
    * @see com.ibm.iminer.util.event.IDMLocaleChangeListener
    */
   public void fireLocaleHasChanged() {
      // Guaranteed to return a non-null array
      EventListener listeners[] = localeChangeListenerList.getListeners(localeChangeListenerClass != null?localeChangeListenerClass:(localeChangeListenerClass =classForName("com.ibm.iminer.util.event.IDMLocaleChangeListener")));
      // Process the listeners first to last
      for (int i = 0; i < listeners.length; i++) {
         ((IDMLocaleChangeListener)listeners[i]).localeHasChanged();
      }
   }

   /**
    * JIT ClassNotFoundException handling
    */
   static Class classForName(String className) {
      try {
        // Resolves the name with this class's own class loader.
        return Class.forName(className);
      } catch (ClassNotFoundException e) {
        // Turns the checked exception into an Error, so the lazy-caching expressions need no
        // throws clause.
        throw new NoClassDefFoundError(e.getMessage());
      }
   }

}
