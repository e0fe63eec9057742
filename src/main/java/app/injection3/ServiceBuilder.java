package app.injection3;

import dagger.BindsInstance;

import ql.b_2;
import ql.c_2;

public interface ServiceBuilder extends b_2 {
    @Override
    c_2 a(@BindsInstance Object instance);
}
