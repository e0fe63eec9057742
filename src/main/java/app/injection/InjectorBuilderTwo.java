/*
 * Declares an AndroidInjector factory whose create binds the given instance into the graph via
 * BindsInstance.
 */
package app.injection;

import dagger.BindsInstance;
import dagger.android.AndroidInjector.Factory;
import dagger.android.AndroidInjector;

public interface InjectorBuilderTwo extends Factory {
  @Override
  public abstract AndroidInjector create(@BindsInstance final Object provider);
}
