package app.di.modules;

import app.navigation.DismissAction;
import app.navigation.NavigationTaskFactory;
import app.profile.inject.ProfileFactory;
import app.profile.inject.TransitFareNavigator;
import app.repository2.TransitFareRepository;
import app.repository2.TransitFareRepositoryImpl;

import javax.inject.Provider;

import quebec.artm.chrono.ticketing.ui.transitfare.main.TransitFareActivity;

import rl.b_2;
import rl.d_2;

import app.nav.f0_2;

/**
 * Supplies one of four transit fare bindings from the module, picked by switchId on each get().
 */
public final class TransitFareSwitchingProvider implements b_2 {
    // Selects which binding of the module this provider supplies.
    public final int switchId;

    public final TransitFareModule component;

    public final Provider provider;

    /**
     * The provider must yield the type cast for this switchId. A mismatch shows up only when get()
     * runs, as a ClassCastException.
     */
    public TransitFareSwitchingProvider(TransitFareModule transitFareModule, Provider provider, int i) {
        this.switchId = i;
        this.component = transitFareModule;
        this.provider = provider;
    }

    /**
     * Asks the module again on every call, with no caching. Ids 0, 1 and 2 give the navigator, the
     * task factory and the nav controller, and every other id gives the repository.
     */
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
                d_2.b(provideTransitFareFlowNavigator);
                return provideTransitFareFlowNavigator;
            case 1:
                NavigationTaskFactory provideTransitFareNavigationTaskFactory =
                        transitFareModule.provideTransitFareNavigationTaskFactory(
                                (ProfileFactory) provider.get());
                d_2.b(provideTransitFareNavigationTaskFactory);
                return provideTransitFareNavigationTaskFactory;
            // The nav controller is built from the activity that the provider returns.
            case 2:
                f0_2 provideNavController =
                        transitFareModule.provideNavController(
                                (TransitFareActivity) provider.get());
                d_2.b(provideNavController);
                return provideNavController;
            default:
                TransitFareRepository provideTransitFareRepository =
                        transitFareModule.provideTransitFareRepository(
                                (TransitFareRepositoryImpl) provider.get());
                d_2.b(provideTransitFareRepository);
                return provideTransitFareRepository;
        }
    }
}
