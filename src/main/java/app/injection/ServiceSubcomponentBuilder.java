/*
 * Service-level variant of AndroidInjector.Factory: create binds the given instance and returns
 * the matching injector.
 */
package app.injection;

import dagger.BindsInstance;

import dagger.android.AndroidInjector;
import dagger.android.AndroidInjector.Factory;

public interface ServiceSubcomponentBuilder extends Factory {
    @Override
    AndroidInjector create(@BindsInstance Object instance);
}
