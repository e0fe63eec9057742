/*
 * Declares an AndroidInjector factory; create binds its argument into the graph using
 * BindsInstance.
 */
package app.injection;

import dagger.BindsInstance;
import dagger.android.AndroidInjector.Factory;
import dagger.android.AndroidInjector;

public interface InjectorBuilderTwelve extends Factory {
  @Override
  public abstract AndroidInjector create(@BindsInstance final Object provider);
}
