/*
 * Provides the injector for a MeltarioVehicleCharacteristicsActivity: create throws on null or a
 * mismatched type, through the cast and getClass, then returns a MembersInjectorRouter holding the
 * app component.
 */
package app.injection;

import quebec.artm.chrono.ui.meltario.station.characteristics.MeltarioVehicleCharacteristicsActivity;

import dagger.android.AndroidInjector;

public final class MeltarioVehicleCharacteristicsSubcomponentBuilder implements VehicleCharacteristicsInjectorFactory {
    public final AppComponent singletonCImpl;

    public MeltarioVehicleCharacteristicsSubcomponentBuilder(AppComponent singletonCImpl) {
        super();
        this.singletonCImpl = singletonCImpl;
    }

    @Override
    public final AndroidInjector create(Object object) {
        ((MeltarioVehicleCharacteristicsActivity) object).getClass();
        // Typing the null as ListContentBinding decides which MembersInjectorRouter constructor
        // this call binds to.
        return new MembersInjectorRouter(this.singletonCImpl, (ListContentBinding) null);
    }
}
