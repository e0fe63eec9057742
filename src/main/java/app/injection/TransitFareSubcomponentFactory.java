package app.injection;

import dagger.BindsInstance;
import injector.Component;
import injector.ComponentBuilder;

public interface TransitFareSubcomponentFactory extends ComponentBuilder {
  @Override
  Component createComponent(@BindsInstance Object instance);
}
