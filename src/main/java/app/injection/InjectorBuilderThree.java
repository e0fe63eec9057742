package app.injection;

import dagger.BindsInstance;
import ql.b_2;
import ql.c_2;

public interface InjectorBuilderThree extends b_2 {
  @Override
  public abstract c_2 a(@BindsInstance final Object provider);
}
