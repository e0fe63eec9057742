/*
 * Dagger provider for one of four TransitFareModule bindings, chosen by the switch id given at
 * construction: a flow navigator, a navigation task factory, a NavController or the transit fare
 * repository. On each get it reads its input from the wrapped provider, casts it to the type that
 * binding expects, passes it to the module's provide method and checks the result is not null.
 * Each call goes through the module again; no value is kept between calls.
 */
package app.di.modules;

import app.navigation.DismissAction;
import app.navigation.NavigationTaskFactory;
import app.profile.inject.ProfileFactory;
import app.profile.inject.TransitFareNavigator;
import app.repository2.TransitFareRepository;
import app.repository2.TransitFareRepositoryImpl;

import javax.inject.Provider;

import quebec.artm.chrono.ticketing.ui.transitfare.main.TransitFareActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import androidx.navigation.NavController;

public final class TransitFareSwitchingProvider implements Factory {
    // Selects which binding of the module this provider supplies.
    public final int switchId;

    /**
     * Module whose provide methods turn the upstream value into the bound object.
     */
    public final TransitFareModule component;

    /**
     * Supplies the input for the selected branch; it must yield an instance of that branch's cast
     * type or get throws ClassCastException.
     */
    public final Provider provider;

    public TransitFareSwitchingProvider(TransitFareModule transitFareModule, Provider provider, int i) {
        this.switchId = i;
        this.component = transitFareModule;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        int i = this.switchId;
        TransitFareModule transitFareModule = this.component;
        Provider provider = this.provider;
        switch (i) {
            case 0:
                DismissAction provideTransitFareFlowNavigator =
                        transitFareModule.provideTransitFareFlowNavigator(
                                (TransitFareNavigator) provider.get());
                // Rejects a null from the module, the same check each branch makes before
                // returning.
                Preconditions.checkNotNullFromProvides(provideTransitFareFlowNavigator);
                return provideTransitFareFlowNavigator;
            case 1:
                NavigationTaskFactory provideTransitFareNavigationTaskFactory =
                        transitFareModule.provideTransitFareNavigationTaskFactory(
                                (ProfileFactory) provider.get());
                Preconditions.checkNotNullFromProvides(provideTransitFareNavigationTaskFactory);
                return provideTransitFareNavigationTaskFactory;
            case 2:
                // Id 2 needs the TransitFareActivity itself as input, so the wrapped provider must
                // supply that activity.
                NavController provideNavController =
                        transitFareModule.provideNavController(
                                (TransitFareActivity) provider.get());
                Preconditions.checkNotNullFromProvides(provideNavController);
                return provideNavController;
            // Ids outside 0 to 2 all fall through here and return the transit fare repository
            // rather than failing.
            default:
                TransitFareRepository provideTransitFareRepository =
                        transitFareModule.provideTransitFareRepository(
                                (TransitFareRepositoryImpl) provider.get());
                Preconditions.checkNotNullFromProvides(provideTransitFareRepository);
                return provideTransitFareRepository;
        }
    }
}
