/*
 * Supplies one of three ViewModels through a Dagger factory. The constructor stores a module, six
 * providers and a case number; each get hands off to createViewModel, which casts the provider
 * outputs to the types that case needs and calls the matching module method. Case 0 builds the
 * nearby-departure model, case 1 the nearby-sale-points model, and any other number the
 * transport-types model.
 */
package app.injection;

import android.app.Application;

import javax.inject.Provider;

import app.dashboard.CurrentPlaceUseCase;
import app.dashboard.LocationUseCase;
import app.dashboard.NearbySalePoints;
import app.dashboard.SessionManager;
import app.data2.TransitRepository;
import app.dbsync.GtfsDbLoader;
import app.flags.SettingsStore;
import app.logging.RemoteLogger;
import repository.AppRepository;
import app.settings.AppPreferences;
import app.transporttypes.TransportTypeFilter;
import analytics2.AnalyticsTracker;
import com.google.common.eventbus.EventBus;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModelFactoryProvider implements Factory {
    /**
     * Module whose provide methods build the ViewModels.
     */
    public final ViewModelModule2 module;
    /**
     * applicationProvider arrives as an ApplicationHolder but is stored as a plain Provider; every
     * case casts its value to Application.
     */
    public final Provider applicationProvider;
    /**
     * The providers are positional, and their names do not describe what they return: dataProvider
     * must yield a CurrentPlaceUseCase in case 0, a TransitRepository in case 1 and a
     * TransportTypeFilter otherwise, or createViewModel throws ClassCastException.
     */
    public final Provider dataProvider;
    public final Provider serviceProvider;
    public final Provider preferencesProvider;
    /**
     * schedulerProvider must give an AnalyticsTracker in case 0 and the default case, but a
     * SettingsStore in case 1.
     */
    public final Provider schedulerProvider;
    public final Provider resourcesProvider;
    /**
     * 0 and 1 pick specific models; any other value, such as 2 or -5, gives the transport-types
     * model.
     */
    public final int caseIndex;

    public ViewModelFactoryProvider(ViewModelModule2 module, ApplicationHolder applicationProvider, Provider dataProvider, Provider serviceProvider, Provider preferencesProvider, Provider schedulerProvider, Provider resourcesProvider, int caseIndex) {
        super();
        this.caseIndex = caseIndex;
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.dataProvider = dataProvider;
        this.serviceProvider = serviceProvider;
        this.preferencesProvider = preferencesProvider;
        this.schedulerProvider = schedulerProvider;
        this.resourcesProvider = resourcesProvider;
    }

    /**
     * Only the selected branch reads its providers, so a provider set up for another case is never
     * touched.
     */
    public final androidx.lifecycle.ViewModel createViewModel() {
        switch (this.caseIndex) {
            case 0: {
                androidx.lifecycle.ViewModel viewModel = this.module.provideNearbyDepartureViewModel(
                        (Application) this.applicationProvider.get(), (CurrentPlaceUseCase) this.dataProvider.get(),
                        (LocationUseCase) this.serviceProvider.get(), (SessionManager) this.preferencesProvider.get(),
                        (AnalyticsTracker) this.schedulerProvider.get(), (RemoteLogger) this.resourcesProvider.get());
                // Dagger's checkNotNull throws NullPointerException if the module returns null, so
                // callers never receive null.
                Preconditions.checkNotNull(viewModel);
                return viewModel;
            }
            case 1: {
                androidx.lifecycle.ViewModel viewModel = this.module.provideNearbySalePointsViewModel(
                        (Application) this.applicationProvider.get(), (TransitRepository) this.dataProvider.get(),
                        (GtfsDbLoader) this.serviceProvider.get(), (NearbySalePoints) this.preferencesProvider.get(),
                        (SettingsStore) this.schedulerProvider.get(), (EventBus) this.resourcesProvider.get());
                Preconditions.checkNotNull(viewModel);
                return viewModel;
            }
            // Default covers 2 and every other value.
            default: {
                androidx.lifecycle.ViewModel viewModel = this.module.provideTransportTypesViewModel(
                        (Application) this.applicationProvider.get(), (TransportTypeFilter) this.dataProvider.get(),
                        (AppPreferences) this.serviceProvider.get(), (AppRepository) this.preferencesProvider.get(),
                        (AnalyticsTracker) this.schedulerProvider.get(), (RemoteLogger) this.resourcesProvider.get());
                Preconditions.checkNotNull(viewModel);
                return viewModel;
            }
        }
    }

    /**
     * All labels fall through to createViewModel, so the switch does not change the result; each
     * get calls the module again, and nothing is cached here.
     */
    @Override
    public final Object get() {
        switch (this.caseIndex) {
            case 0:
            case 1:
            default: {
                return this.createViewModel();
            }
        }
    }
}
