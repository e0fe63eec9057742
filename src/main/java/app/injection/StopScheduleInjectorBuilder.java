/*
 * Creates members injectors for StopScheduleFragment from the shared app component.
 */
package app.injection;

import quebec.artm.chrono.ui.stopSchedule.StopScheduleFragment;

public final class StopScheduleInjectorBuilder
        implements SubcomponentBuilderEight {

    public final AppComponent component;

    public StopScheduleInjectorBuilder(AppComponent appComponent) {
        component = appComponent;
    }

    /**
     * Throws on null or a wrong type, then returns a new MembersInjectorDispatcher whose overload
     * the FragmentFactoryBase-typed null selects.
     */
    @Override
    public final dagger.android.AndroidInjector create(Object instance) {
        ((StopScheduleFragment) instance).getClass();
        return new MembersInjectorDispatcher(this.component, (FragmentFactoryBase) null);
    }
}
