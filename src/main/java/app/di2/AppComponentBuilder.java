package app.di2;

import app.component.Component;
import app.component.ComponentBuilder;

import dagger.BindsInstance;

public interface AppComponentBuilder extends ComponentBuilder {
    /**
     * The application object is bound into the graph as an instance when the component is built.
     */
    @Override // app.component.ComponentBuilder
    Component build(@BindsInstance Object application);
}
