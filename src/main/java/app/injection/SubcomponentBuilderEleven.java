/*
 * Narrows AndroidInjector.Factory; the instance given to create becomes injectable via
 * @BindsInstance.
 */
package app.injection;

import dagger.BindsInstance;

import dagger.android.AndroidInjector;
import dagger.android.AndroidInjector.Factory;

public interface SubcomponentBuilderEleven extends Factory {
  @Override
  AndroidInjector create(@BindsInstance Object seed);
}
