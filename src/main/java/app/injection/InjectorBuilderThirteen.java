package app.injection;

import dagger.BindsInstance;
import ql.b_2;
import ql.c_2;

public interface InjectorBuilderThirteen extends b_2 {
  /**
   * The argument is bound as an instance into what this call builds.
   */
  @Override
  public abstract c_2 a(@BindsInstance final Object provider);
}
