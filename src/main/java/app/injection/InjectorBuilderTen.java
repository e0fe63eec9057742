/*
 * Declares an AndroidInjector factory whose create method binds its argument into the graph
 * through BindsInstance.
 */
package app.injection;

import dagger.BindsInstance;
import dagger.android.AndroidInjector.Factory;
import dagger.android.AndroidInjector;

public interface InjectorBuilderTen extends Factory {
  @Override
  public abstract AndroidInjector create(@BindsInstance final Object provider);
}
