package app.navigation2;

import rl.b_2;

public final class DefaultSettingsFactory implements b_2 {
   /**
    * Each call builds a new DefaultSettingsProvider, so instances are never shared.
    */
   @Override
   public final Object get() {
    DefaultSettingsProvider defaultSettingsProvider = new DefaultSettingsProvider();
    return defaultSettingsProvider;
  }
}
