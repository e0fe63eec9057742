package app.injection;

import dagger.BindsInstance;
import injector.Component;
import injector.ComponentBuilder;

/**
 * Same contract as the factory: one bound instance in, one Component out.
 */
public interface TransitFareSubcomponentBuilder extends ComponentBuilder {
  @Override
  Component createComponent(@BindsInstance Object instance);
}
