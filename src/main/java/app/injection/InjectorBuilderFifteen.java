package app.injection;

import dagger.BindsInstance;
import ql.b_2;
import ql.c_2;

public interface InjectorBuilderFifteen extends b_2 {
  /**
   * The given argument becomes a bound instance in the returned object.
   */
  @Override
  public abstract c_2 a(@BindsInstance final Object provider);
}
