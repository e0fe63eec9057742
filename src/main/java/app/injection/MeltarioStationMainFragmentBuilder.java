/*
 * Builds the injector for a MeltarioStationMainFragment. The argument is only checked, by cast and
 * getClass, before a MembersInjectorRouter over the stored app component is returned.
 */
package app.injection;

import quebec.artm.chrono.ui.meltario.station.MeltarioStationMainFragment;

public final class MeltarioStationMainFragmentBuilder implements StationInjectorContract {
    public final AppComponent component;

    public MeltarioStationMainFragmentBuilder(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final dagger.android.AndroidInjector create(Object registration) {
        ((MeltarioStationMainFragment) registration).getClass();
        return new MembersInjectorRouter(this.component, (StationMainFragmentInjectorFactory) null);
    }
}
