/*
 * Creates the injector for a ListTransitFareFragment, keeping both the app component and the
 * transit-fare activity component; create fails on null or a wrong type before building a
 * SwitchingProvider.
 */
package app.injection;

import quebec.artm.chrono.ticketing.ui.transitfare.listTransitfare.ListTransitFareFragment;

import app.di.modules.ViewModelComponentBuilder;

import dagger.android.AndroidInjector;

public final class ListTransitFareFragmentBinder implements ViewModelComponentBuilder {
    public final AppComponent singletonCImpl;
    public final TransitFareSubcomponent activityCImpl;

    public ListTransitFareFragmentBinder(AppComponent singletonCImpl, TransitFareSubcomponent activityCImpl) {
        super();
        this.singletonCImpl = singletonCImpl;
        this.activityCImpl = activityCImpl;
    }

    @Override
    public final AndroidInjector create(Object object) {
        ((ListTransitFareFragment) object).getClass();
        // The null TariffController only picks the overload that fixes case 8, whose branch casts
        // to ListTransitFareFragment and fills it from activityCImpl.
        return new SwitchingProvider(this.singletonCImpl, this.activityCImpl, (TariffController) null);
    }

}
