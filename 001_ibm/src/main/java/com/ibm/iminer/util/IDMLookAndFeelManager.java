package com.ibm.iminer.util;

import com.ibm.iminer.util.accessibility.IDMHighContrastLAF;
import com.ibm.iminer.util.event.IDMLookAndFeelChangeListener;

import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.event.EventListenerList;
import javax.swing.plaf.metal.DefaultMetalTheme;
import javax.swing.plaf.metal.MetalLookAndFeel;

/**
 * <p>
 * Description:
 * The <code>IDMLookAndFeelManager</code> class is a universal look-and-feel
 * manager. Using this class, look-and-feels can be loaded and switched.
 * The manager notifies all components using a look-and-feel on
 * a change of the look-and-feel.
 * </p>
 */
public final class IDMLookAndFeelManager {

   /**
    * This class represents a singleton. Therefore, a static instance
    * of it is kept.
    * @see #getLookAndFeelManager()
    */
   private static IDMLookAndFeelManager lookAndFeelManager =
      new IDMLookAndFeelManager();

   /**
    * Cached class object of the look-and-feel change listener type.
    */
   static Class lookAndFeelChangeListenerClass;

   /**
    * Returns an instance of the <code>IDMLookAndFeelManager</code> class.
    * This returned instance is an universal look-and-feel manager, suited
    * for cooperation with all look-and-feels.
    * @return a look-and-feel manager
    */
   public static IDMLookAndFeelManager getLookAndFeelManager() {
      // The single instance is created at class load, so this never returns null.
      return lookAndFeelManager;
   }

   /**
    * Defines the systems look-and-feel to a complete new value.
    * This method fires a <code>lookAndFeelHasChanged</code> event
    * (see <code>fireLookAndFeelHasChanged</code>).
    * <br>Note that this fuction sets the theme of a high contrast
    * look-and-feel, and resets the current theme to the default theme
    * for any other <code>MetalLookAndFeel</code> object.
    * Errors are printed and otherwise ignored.
    * @param lookAndFeelClassName the fully qualified class name
    * of the new look-and-feel
    * @see javax.swing.UIManager.setLookAndFeel(String)
    * @see #fireLookAndFeelHasChanged()
    * @see javax.swing.plaf.metal.MetalLookAndFeel#setCurrentTheme(MetalTheme)
    */
   public void setLookAndFeel(String lookAndFeelClassName) {
      // The class is instantiated once only to inspect its type, because the Metal theme must be
      // set before UIManager installs the look-and-feel and reads it. UIManager then creates its
      // own instance from the name.
      try {
         // Get the look-and-feel and check for high contrast
         LookAndFeel lookAndFeel =
            (LookAndFeel)Class.forName(lookAndFeelClassName).newInstance();
         // A high-contrast look-and-feel brings its own theme. Any other Metal subclass is reset
         // to DefaultMetalTheme below, so no previous theme leaks through.
         if(lookAndFeel instanceof IDMHighContrastLAF)
            MetalLookAndFeel.setCurrentTheme(
               ((IDMHighContrastLAF) lookAndFeel).getTheme()
            );
         else
            // If we set the look-and-feel using UIManager, not only the look-and-feel
            // is set, but also a theme is changed. Only the MetalLookAndFeel
            // provides a user-changeable theme. To enforce a consistent state,
            // the theme is reset to the default theme here.
            if(lookAndFeel instanceof MetalLookAndFeel)
               MetalLookAndFeel.setCurrentTheme(new DefaultMetalTheme());
         // An unloadable name, a class that is not a LookAndFeel (ClassCastException above), or an
         // unsupported look-and-feel ends up in the catch. The stack trace is printed, no event
         // fires, and the theme may already have been changed.
         UIManager.setLookAndFeel(lookAndFeelClassName);
         // Installing a look-and-feel rebuilds the defaults, so the basic tooltip UI has to be put
         // back after each switch to a Metal-based look-and-feel.
         if(lookAndFeel instanceof MetalLookAndFeel)
            UIManager.getDefaults().put(
               "ToolTipUI",
               "javax.swing.plaf.basic.BasicToolTipUI"
            );
         // Reached only when every step above succeeded.
         fireLookAndFeelHasChanged();
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * Returns the current look-and-feel.
    * The look-and-feel returned is that set using
    * <code>setLookAndFeel(String)</code> or during startup of the running VM.
    * @return the currently set look-and-feel
    * @see #setLookAndFeel(String)
    */
   public LookAndFeel getLookAndFeel() {
      // Also reflects look-and-feels set directly through UIManager.
      return UIManager.getLookAndFeel();
   }

   /**
    * The list of look-and-feel change listeners
    */
   private EventListenerList lookAndFeelChangeListenerList =
      new EventListenerList();

   /**
    * Adds the specified look-and-feel change listener to receive look-and-feel
    * change events from this look-and-feel manager.
    * Calling this method with a <code>null</code> value has no effect.
    * @param l the look-and-feel change listener
    * @see #removeLookAndFeelChangeListener(IDMLookAndFeelChangeListener)
    * @see com.ibm.iminer.util.event.IDMLookAndFeelChangeListener
    * @see #fireLookAndFeelHasChanged()
    */
   public void addLookAndFeelChangeListener(IDMLookAndFeelChangeListener l) {
      // EventListenerList ignores a null listener, and adding the same listener twice gives two
      // notifications.
      lookAndFeelChangeListenerList.add(lookAndFeelChangeListenerClass != null?lookAndFeelChangeListenerClass:(lookAndFeelChangeListenerClass =classForName("com.ibm.iminer.util.event.IDMLookAndFeelChangeListener")), l);
   }

   /**
    * Removes the specified look-and-feel change listener,
    * so that it no longer
    * receives look-and-feel change events from this look-and-feel manager.
    * If the given listener is not registered, the behavior of
    * this method is undocumented.
    * Calling this method with a <code>null</code> value has no effect.
    * @param l the look-and-feel change listener to be removed
    */
   public void removeLookAndFeelChangeListener(IDMLookAndFeelChangeListener l) {
      // Removes one matching registration by identity. A null or unregistered listener changes
      // nothing.
      lookAndFeelChangeListenerList.remove(lookAndFeelChangeListenerClass != null?lookAndFeelChangeListenerClass:(lookAndFeelChangeListenerClass =classForName("com.ibm.iminer.util.event.IDMLookAndFeelChangeListener")), l);
   }

   /**
    * Notifies all registered listeners about the fact that the look-and-feel
    * has changed. This method calls every single registered listener's
    * <code>lookAndFeelHasChanged</code> method.
    * @see com.ibm.iminer.util.event.IDMLookAndFeelChangeListener
    */
   public void fireLookAndFeelHasChanged() {
      // Guaranteed to return a non-null array
      Object[] listeners = lookAndFeelChangeListenerList.getListenerList();
      // Process the listeners last to first, notifying
      // those that are interested in this event.
      for(int i = listeners.length - 2; i >= 0; i -= 2) {
         // The list alternates listener type and listener, so i steps back two slots from the last
         // type entry. Listeners are called last-added first, the opposite order to
         // IDMLocaleManager. Types are compared by identity.
         if(listeners[i] == (lookAndFeelChangeListenerClass != null?lookAndFeelChangeListenerClass:(lookAndFeelChangeListenerClass =classForName("com.ibm.iminer.util.event.IDMLookAndFeelChangeListener")))) {
            ((IDMLookAndFeelChangeListener)listeners[i + 1]).
               lookAndFeelHasChanged();
         }
      }
   }

   /**
    * JIT ClassNotFoundException handling
    */
   static Class classForName(String className) {
      // Resolves the name with this class's own class loader.
      try {
        return Class.forName(className);
      } catch (ClassNotFoundException e) {
        // Turns the checked exception into an Error, so the lazy-caching expressions need no
        // throws clause.
        throw new NoClassDefFoundError(e.getMessage());
      }
   }

}
