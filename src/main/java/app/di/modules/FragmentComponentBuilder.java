/*
 * Dagger Android injector factory: create binds the passed object as an instance in the resulting
 * injector's graph.
 */
package app.di.modules;

import dagger.BindsInstance;
import dagger.android.AndroidInjector.Factory;
import dagger.android.AndroidInjector;

public interface FragmentComponentBuilder extends Factory {
  @Override // dagger.android.AndroidInjector.Factory
  AndroidInjector create(@BindsInstance Object obj);
}
