/*
 * Builds the injector for a PlannerToolbarFragment. The argument is only checked, by cast and
 * getClass, and a MembersInjectorDispatcher over the stored app component is returned.
 */
package app.injection;

import quebec.artm.chrono.ui.planner.toolbar.PlannerToolbarFragment;

public final class PlannerToolbarFragmentBuilder implements SubcomponentBuilder {
    public final AppComponent component;

    public PlannerToolbarFragmentBuilder(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final dagger.android.AndroidInjector create(Object plannerToolbarFragment) {
        ((PlannerToolbarFragment) plannerToolbarFragment).getClass();
        return new MembersInjectorDispatcher(this.component, null);
    }
}
