/*
 * Builds the injector for a HistoryFragment. create checks that its argument is a HistoryFragment,
 * then returns a SwitchingProvider holding the app component and transit-fare subcomponent given
 * to the constructor.
 */
package app.injection;

import com.google.android.gms.internal.ads.b80;

import quebec.artm.chrono.ticketing.ui.transitfare.listTransitfareHistory.HistoryFragment;

import app.di.modules.FragmentComponentBuilder;

public final class HistoryFragmentBuilder implements FragmentComponentBuilder {

    public final AppComponent component;
    public final TransitFareSubcomponent modelProvider;


    public HistoryFragmentBuilder(AppComponent appComponent, TransitFareSubcomponent transitFareSubcomponent) {
        this.component = appComponent;
        this.modelProvider = transitFareSubcomponent;
    }

    @Override
    public final dagger.android.AndroidInjector create(Object historyFragment) {
        ((HistoryFragment) historyFragment).getClass();
        // The cast just above throws ClassCastException for any other type, and getClass throws
        // NullPointerException on null. The third argument is passed as null.
        return new SwitchingProvider(this.component, this.modelProvider, (b80) null);

    }
}
