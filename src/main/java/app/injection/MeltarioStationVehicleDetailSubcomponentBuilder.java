/*
 * Supplies the injector for a MeltarioStationVehicleDetailFragment: the cast plus getClass make
 * create throw on null or another type, and otherwise it returns a MembersInjectorRouter over the
 * app component.
 */
package app.injection;

import quebec.artm.chrono.ui.meltario.station.vehicle.MeltarioStationVehicleDetailFragment;

import dagger.android.AndroidInjector;

public final class MeltarioStationVehicleDetailSubcomponentBuilder implements InjectorFactory {
    public final AppComponent singletonCImpl;

    public MeltarioStationVehicleDetailSubcomponentBuilder(AppComponent singletonCImpl) {
        super();
        this.singletonCImpl = singletonCImpl;
    }

    @Override
    public final AndroidInjector create(Object object) {
        ((MeltarioStationVehicleDetailFragment) object).getClass();
        // The null is typed as MarkerFilterConfigSource so the call binds to that constructor
        // overload.
        return new MembersInjectorRouter(this.singletonCImpl, (MarkerFilterConfigSource) null);
    }
}
