/*
 * Implements NearbyRouteInjectorContract, creating injectors for NearbyRouteFragment from the app
 * component.
 */
package app.injection;

import quebec.artm.chrono.ui.nearbyRoute.NearbyRouteFragment;

public final class NearbyRouteInjectorBuilder implements NearbyRouteInjectorContract {

    public final AppComponent component;

    public NearbyRouteInjectorBuilder(AppComponent appComponent) {
        component = appComponent;
    }

    /**
     * Throws on null or a wrong type; the ComponentBaseFour-typed null selects the
     * MembersInjectorDispatcher constructor overload.
     */
    @Override
    public final dagger.android.AndroidInjector create(Object instance) {
        ((NearbyRouteFragment) instance).getClass();
        return new MembersInjectorDispatcher(this.component, (ComponentBaseFour) null);
    }
}
