/*
 * Builds a members injector for a PlannerResultSummaryFragment from the shared AppComponent; other
 * types throw ClassCastException and null throws NullPointerException.
 */
package app.injection;

import java.util.Objects;

public final class PlannerResultSummaryFragmentInjector implements PlannerResultSummaryFragmentContract {
  public final AppComponent component;

  public PlannerResultSummaryFragmentInjector(final AppComponent component) {
    this.component = component;
  }

  @Override
  public final dagger.android.AndroidInjector create(final Object modal) {
    final quebec.artm.chrono.ui.planner.summary.PlannerResultSummaryFragment dialogFragment =
    (quebec.artm.chrono.ui.planner.summary.PlannerResultSummaryFragment) modal;
    Objects.requireNonNull(dialogFragment);

    // Casting null to StopScheduleBindingBase only selects a constructor overload; the fragment is
    // not passed on.
    return new MembersInjectorDispatcher(component, (StopScheduleBindingBase)null);
  }
}
