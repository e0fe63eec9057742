/*
 * Dagger Android factory for the application's injector; create binds the passed application
 * object into the graph with @BindsInstance.
 */
package app.di2;

import dagger.android.AndroidInjector;
import dagger.android.AndroidInjector.Factory;

import dagger.BindsInstance;

public interface AppComponentBuilder extends Factory {
    @Override // dagger.android.AndroidInjector.Factory
    AndroidInjector create(@BindsInstance Object application);
}
