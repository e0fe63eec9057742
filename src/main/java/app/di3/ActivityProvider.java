/*
 * Resolves one activity-level dependency per instance. get() switches on the fixed switchId, casts
 * the single stored module to the class that case needs, casts the provider's value to that case's
 * input type, and returns the module's result. Ids 3, 4 and 5 all produce a FragmentManager, so
 * get() forwards them to createFragmentFactory, which switches on the same id a second time.
 * Module, provider and id are set together at construction, so a mismatch between them shows up
 * only as a ClassCastException when get() runs.
 */
package app.di3;

import androidx.fragment.app.FragmentManager;

import app.api.RealtimeApi;
import app.data.AuthRepository;
import app.data.AuthSource;
import app.di.BixiAuthModule;
import app.di.modules.ValidateTripModule;
import app.injection.EvdaFenModule;
import app.injection.AccountModule;
import app.injection.CreateBookmarkModule;
import app.injection.MapViewModelModule;
import app.injection3.ChronoModule;
import app.realtime.RealtimeUpdater;
import app.repository2.RemoteRepository;
import app.repository2.RemoteRepositoryImpl;
import analytics.Analytics;
import analytics.AnalyticsTracker;

import javax.inject.Provider;

import quebec.artm.chrono.ui.account.AccountActivity;
import quebec.artm.chrono.ui.evdafen.EvdaFenActivity;
import quebec.artm.chrono.ui.bookmark.create.CreateBookmarkActivity;
import quebec.artm.chrono.ui.main.MainActivity;

import androidx.navigation.NavController;

public final class ActivityProvider implements dagger.internal.Factory {

    /**
     * Fixed per instance. Ids 0 to 6 have their own case in get(), and every other value,
     * negatives and 7 upward included, takes the default ValidateTripModule branch.
     */
    public final int switchId;

    /**
     * Typed as Object because each id needs a different module class. The cast happens inside each
     * case, so passing the wrong module for an id fails only when get() is called.
     */
    public final Object module;

    /**
     * The only upstream input. get() is called on it again on every call of this factory's get(),
     * and the type it must yield depends on switchId.
     */
    public final Provider provider;

    /**
     * Stores the three values without checking them. A null module or provider surfaces as a
     * NullPointerException in get(), not here.
     */
    public ActivityProvider(Object module, Provider provider, int switchId) {
        this.switchId = switchId;
        this.module = module;
        this.provider = provider;
    }

    // switchId selects the module provision; each result is null-checked.
    @Override
    public final Object get() {
        switch (switchId) {
            case 0: {
                final Object module = this.module;
                final Provider provider = this.provider;
                RealtimeUpdater result = ((RealtimeApiModule) module).provideRealtimeApiClient((RealtimeApi) provider.get());
                // checkNotNullFromProvides throws NullPointerException when the module returns
                // null, so a caller of get() never receives null from a case that runs this check.
                dagger.internal.Preconditions.checkNotNullFromProvides(result);
                return result;
            }
            case 1: {
                final Object module = this.module;
                final Provider provider = this.provider;
                AuthSource result = ((BixiAuthModule) module).provideBixiAuthRepository((AuthRepository) provider.get());
                dagger.internal.Preconditions.checkNotNullFromProvides(result);
                return result;
            }
            case 2: {
                final Object module = this.module;
                final Provider provider = this.provider;
                NavController result = ((AccountModule) module).provideNavController((AccountActivity) provider.get());
                dagger.internal.Preconditions.checkNotNullFromProvides(result);
                return result;
            }
            // Ids 3 to 5 return the same call. The case label does not pick the module;
            // createFragmentFactory reads switchId again and makes that choice itself.
            case 3: {
                return createFragmentFactory();
            }
            case 4: {
                return createFragmentFactory();
            }
            case 5: {
                return createFragmentFactory();
            }
            case 6: {
                final Object module = this.module;
                final Provider provider = this.provider;
                Analytics result = ((ChronoModule) module).bindChronoAnalytics((AnalyticsTracker) provider.get());
                dagger.internal.Preconditions.checkNotNullFromProvides(result);
                return result;
            }
            default: {
                final Object module = this.module;
                final Provider provider = this.provider;
                // Id 7 and id -1 both land here. The module must be a ValidateTripModule, and the
                // provider must yield a RemoteRepositoryImpl, which comes back typed as
                // RemoteRepository.
                RemoteRepository result = ((ValidateTripModule) module).provideValidateTripRepository((RemoteRepositoryImpl) provider.get());
                dagger.internal.Preconditions.checkNotNullFromProvides(result);
                return result;
            }
        }
    }

    /**
     * Id 3 uses EvdaFenActivity, 4 uses CreateBookmarkActivity, and every other id uses
     * MainActivity. Called directly with an id outside 3 to 5, it still casts the provider's value
     * to MainActivity.
     */
    public final FragmentManager createFragmentFactory() {
        // Reads the same switchId as get(), so the two switches must stay in step. An id added to
        // get() without a case here ends in the MainActivity default.
        switch (switchId) {
            case 3: {
                final Object module = this.module;
                final Provider provider = this.provider;
                FragmentManager result = ((EvdaFenModule) module).provideSupportFragmentManager((EvdaFenActivity) provider.get());
                dagger.internal.Preconditions.checkNotNullFromProvides(result);
                return result;
            }
            case 4: {
                final Object module = this.module;
                final Provider provider = this.provider;
                FragmentManager result = ((CreateBookmarkModule) module).provideCreateBookmarkFragmentManager((CreateBookmarkActivity) provider.get());
                dagger.internal.Preconditions.checkNotNullFromProvides(result);
                return result;
            }
            default: {
                final Object module = this.module;
                final Provider provider = this.provider;
                // When get() routes id 5 here, the provider set at construction must supply a
                // MainActivity and the module must be a MapViewModelModule.
                FragmentManager result = ((MapViewModelModule) module).provideSupportFragmentManager((MainActivity) provider.get());
                dagger.internal.Preconditions.checkNotNullFromProvides(result);
                return result;
            }
        }
    }
}
