/*
 * Dagger-Android injector factory that binds the given instance when create builds its
 * AndroidInjector.
 */
package app.injection3;

import dagger.BindsInstance;

import dagger.android.AndroidInjector.Factory;
import dagger.android.AndroidInjector;

public interface ServiceBuilder extends Factory {
    @Override
    AndroidInjector create(@BindsInstance Object instance);
}
