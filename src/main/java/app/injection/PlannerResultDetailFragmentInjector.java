/*
 * Builds a members injector for a PlannerResultDetailFragment from the shared AppComponent; other
 * types throw ClassCastException and null throws NullPointerException.
 */
package app.injection;

import java.util.Objects;

public final class PlannerResultDetailFragmentInjector implements PlannerResultDetailFragmentContract {
  public final AppComponent component;

  public PlannerResultDetailFragmentInjector(final AppComponent component) {
    this.component = component;
  }

  @Override
  public final dagger.android.AndroidInjector create(final Object modal) {
    final quebec.artm.chrono.ui.planner.detail.PlannerResultDetailFragment dialogFragment =
    (quebec.artm.chrono.ui.planner.detail.PlannerResultDetailFragment) modal;
    Objects.requireNonNull(dialogFragment);

    // The RouteFragmentBindingImpl cast on null only selects a constructor overload; no fragment
    // is handed on.
    return new MembersInjectorDispatcher(component, (RouteFragmentBindingImpl)null);
  }
}
