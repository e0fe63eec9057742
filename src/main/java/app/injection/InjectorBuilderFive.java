/*
 * Declares an AndroidInjector factory; its create receives the instance, which BindsInstance makes
 * injectable in the graph.
 */
package app.injection;

import dagger.BindsInstance;
import dagger.android.AndroidInjector.Factory;
import dagger.android.AndroidInjector;

public interface InjectorBuilderFive extends Factory {
  @Override
  public abstract AndroidInjector create(@BindsInstance final Object provider);
}
