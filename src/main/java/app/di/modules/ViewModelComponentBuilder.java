package app.di.modules;

import dagger.BindsInstance;
import ql.b_2;
import ql.c_2;

public interface ViewModelComponentBuilder extends b_2 {
  /**
   * The object passed to a() is bound as an instance in the returned component.
   */
  @Override // ql.b_2
  c_2 a(@BindsInstance Object obj);
}
