/*
 * Builds a members injector for a GenericSearchBarActivity from the shared AppComponent, after
 * checking the argument's type and that it is not null.
 */
package app.injection;

import java.util.Objects;

/**
 * Injector for the GenericSearchBarActivity.
 */
public final class GenericSearchBarActivityInjector implements SearchBarComponentBuilder {
  public final AppComponent component;

  public GenericSearchBarActivityInjector(final AppComponent component) {
    this.component = component;
  }

  @Override
  public final dagger.android.AndroidInjector create(final Object modal) {
    final quebec.artm.chrono.ui.search.GenericSearchBarActivity genericSearchBarActivity = (quebec.artm.chrono.ui.search.GenericSearchBarActivity) modal;
    Objects.requireNonNull(genericSearchBarActivity);

    // The null cast to Object only fixes which constructor overload is chosen at compile time; the
    // activity itself is not passed on.
    return new MembersInjectorDispatcher(component, (Object)null);
  }
}
