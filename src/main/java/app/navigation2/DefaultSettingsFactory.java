/*
 * Dagger factory whose get() builds a new DefaultSettingsProvider on every call and keeps none.
 */
package app.navigation2;

import dagger.internal.Factory;

public final class DefaultSettingsFactory implements Factory {
   @Override
   public final Object get() {
    DefaultSettingsProvider defaultSettingsProvider = new DefaultSettingsProvider();
    return defaultSettingsProvider;
  }
}
