package app.injection;

import dagger.BindsInstance;

import component.Component;
import component.ComponentBuilder;

public interface FragmentSubcomponentBuilder extends ComponentBuilder {
    @Override
    Component create(@BindsInstance Object instance);
}
