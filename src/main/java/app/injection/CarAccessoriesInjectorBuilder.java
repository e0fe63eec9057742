/*
 * Creates members injectors for CarAccessoriesActivity instances, all sharing the app component
 * passed in.
 */
package app.injection;

import quebec.artm.chrono.ui.meltario.station.accessories.CarAccessoriesActivity;

public final class CarAccessoriesInjectorBuilder implements ConnectionStateContinuation {

    public final AppComponent component;

    public CarAccessoriesInjectorBuilder(AppComponent appComponent) {
        component = appComponent;
    }

    /**
     * Rejects null or another type with an exception, then returns a new MembersInjectorRouter
     * whose overload the CarAccessoriesMarker-typed null selects.
     */
    @Override
    public final dagger.android.AndroidInjector create(Object instance) {
        ((CarAccessoriesActivity) instance).getClass();
        return new MembersInjectorRouter(component, (CarAccessoriesMarker) null);
    }
}
