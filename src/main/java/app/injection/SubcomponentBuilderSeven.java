package app.injection;

import dagger.BindsInstance;

import ql.Component;
import ql.ComponentBuilder;

/**
 * Builder contract for a subcomponent created from a single object.
 */
public interface SubcomponentBuilderSeven extends ComponentBuilder {
  /**
   * The argument is bound into the new component's graph.
   */
  @Override
  Component create(@BindsInstance Object seed);
}
