/*
 * Returns the injector for a PlateNumberFragment: create casts the argument and calls getClass, so
 * null or another type throws, then builds a FavoriteApi from the stored app component.
 */
package app.injection;

import ui.plate.PlateNumberFragment;

import dagger.android.AndroidInjector;

public final class ItineraryDetailSubcomponentBuilder implements BuilderFactory {
    public final AppComponent singletonCImpl;

    public ItineraryDetailSubcomponentBuilder(AppComponent singletonCImpl) {
        super();
        this.singletonCImpl = singletonCImpl;
    }

    @Override
    public final AndroidInjector create(Object object) {
        ((PlateNumberFragment) object).getClass();
        return new FavoriteApi(this.singletonCImpl, (ComponentStubH) null);
    }
}
