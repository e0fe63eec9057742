package app.injection;

import dagger.BindsInstance;

import component.Component;
import component.ComponentBuilder;

public interface CreditCardWebViewSubcomponentBuilder extends ComponentBuilder {
    @Override
    Component create(@BindsInstance Object instance);
}
