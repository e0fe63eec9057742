/*
 * Dagger-Android injector factory whose create binds the given instance into the AndroidInjector
 * it builds.
 */
package app.injection3;

import dagger.BindsInstance;

import dagger.android.AndroidInjector.Factory;
import dagger.android.AndroidInjector;

public interface InstanceBuilder extends Factory {
    @Override
    AndroidInjector create(@BindsInstance Object instance);
}
