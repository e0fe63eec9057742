package app.injection;

import dagger.BindsInstance;
import dagger.android.AndroidInjector;
import dagger.android.AndroidInjector.Factory;

/**
 * Same contract as the factory: one bound instance in, one AndroidInjector out.
 */
public interface TransitFareSubcomponentBuilder extends Factory {
  @Override
  AndroidInjector create(@BindsInstance Object instance);
}
