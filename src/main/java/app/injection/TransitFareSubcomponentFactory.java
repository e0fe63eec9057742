/*
 * Declares a dagger-android injector factory: create binds the given instance and returns its
 * AndroidInjector.
 */
package app.injection;

import dagger.BindsInstance;
import dagger.android.AndroidInjector;
import dagger.android.AndroidInjector.Factory;

public interface TransitFareSubcomponentFactory extends Factory {
  @Override
  AndroidInjector create(@BindsInstance Object instance);
}
