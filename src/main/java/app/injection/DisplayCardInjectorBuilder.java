/*
 * Creates injectors for DisplayCardFragment in the Opus flow, keeping both the app component and
 * the OpusActivityComponent that FactoryProvider case 8 passes in.
 */
package app.injection;

import quebec.artm.chrono.ticketing.ui.opus.displayCard.DisplayCardFragment;

public final class DisplayCardInjectorBuilder
        implements opus.DisplayCardInjectorContract {

    public final AppComponent component;
    public final OpusActivityComponent dependencies;

    public DisplayCardInjectorBuilder(AppComponent component,
            OpusActivityComponent dependencies) {
        this.component = component;
        this.dependencies = dependencies;
    }

    /**
     * After rejecting a null or non-DisplayCardFragment argument, returns a new
     * ChildFragmentInjector over both components with 0 as its final argument.
     */
    @Override
    public final dagger.android.AndroidInjector create(Object instance) {
        ((DisplayCardFragment) instance).getClass();
        OpusActivityComponent dependencies = this.dependencies;
        AppComponent component = this.component;
        return new ChildFragmentInjector(component, dependencies, 0);
    }
}
