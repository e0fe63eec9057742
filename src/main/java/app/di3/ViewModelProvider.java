/*
 * Builds an HTTP API client and two view models from a module and eight positional providers. Id 0
 * goes straight to the network module. Ids 1 and up are routed by get() to createViewModel, which
 * switches on the id again and picks the feed view model for id 1 or the favourite realtime view
 * model otherwise. Every provider is read once per call, left to right, and cast to the type its
 * position carries for that id. Slots change meaning between ids, so the construction order must
 * match the id.
 */
package app.di3;

import android.app.Application;

import androidx.lifecycle.ViewModel;

import analytics2.AnalyticsTracker;
import app.api.ChronoApi;
import app.dashboard.CurrentPlaceUseCase;
import app.dashboard.SessionManager;
import app.data2.TransitRepository;
import app.datastore2.ConfigProvider;
import app.injection.MapViewModelModule;
import app.injection.ViewModelModule2;
import app.logging.RemoteLogger;
import app.map.element.NavigationStateHolder;
import app.realtime.RealtimeUpdater;
import app.repository.ConfigRepository;
import app.repository.FeedRepository;
import app.review.prompt.SupportAgencies;
import app.settings.AppPreferences;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient.Builder;
import favorites.FavoritesManager;

import javax.inject.Provider;

public final class ViewModelProvider implements dagger.internal.Factory {

    public final int switchId;

    /**
     * Must be a NetworkModule for id 0, a MapViewModelModule for id 1, and a ViewModelModule2 for
     * other ids. The cast in each case reports a mismatch as ClassCastException.
     */
    public final Object module;

    /**
     * Despite its name, this supplies a Interceptor for id 0. Only for the view model ids does it supply
     * the Application.
     */
    public final Provider applicationProvider;

    /**
     * Slot two: an Interceptor for id 0, a ConfigRepository for id 1, and a TransitRepository for
     * other ids.
     */
    public final Provider secondProvider;

    /**
     * Slot three: an Interceptor for id 0, AppPreferences for id 1, and a RealtimeUpdater for
     * other ids.
     */
    public final Provider thirdProvider;

    /**
     * Slot four: an okhttp3 Authenticator for id 0, a FeedRepository for id 1, and the ph.g_2 type
     * for other ids.
     */
    public final Provider fourthProvider;

    /**
     * Slot five: an Interceptor for id 0, a SessionManager for id 1, and SupportAgencies for other
     * ids.
     */
    public final Provider fifthProvider;

    /**
     * Slot six: a ConfigProvider for id 0, a CurrentPlaceUseCase for id 1, and a FavoritesManager
     * for other ids.
     */
    public final Provider sixthProvider;

    /**
     * Slot seven: an OkHttp builder for id 0, a NavigationStateHolder for id 1, and an
     * AnalyticsTracker for other ids.
     */
    public final Provider seventhProvider;

    /**
     * Slot eight: a Gson instance for id 0, an AnalyticsTracker for id 1, and a RemoteLogger for
     * other ids.
     */
    public final Provider eighthProvider;

    public ViewModelProvider(
            Object module, Provider applicationProvider, Provider secondProvider,
            Provider thirdProvider, Provider fourthProvider, Provider fifthProvider,
            Provider sixthProvider, Provider seventhProvider, Provider eighthProvider,
            int switchId) {
        this.switchId = switchId;
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.sixthProvider = sixthProvider;
        this.seventhProvider = seventhProvider;
        this.eighthProvider = eighthProvider;
    }

    // switchId selects the module provision; each result is null-checked.
    @Override
    public final Object get() {
        // Only id 0 is handled in place. Id 1 and the default call createViewModel, so any value
        // other than 0 or 1 yields the favourite realtime view model.
        switch (switchId) {
            case 0: {
                final Object module = this.module;
                final Provider applicationProvider = this.applicationProvider;
                final Provider secondProvider = this.secondProvider;
                final Provider thirdProvider = this.thirdProvider;
                final Provider fourthProvider = this.fourthProvider;
                final Provider fifthProvider = this.fifthProvider;
                final Provider sixthProvider = this.sixthProvider;
                final Provider seventhProvider = this.seventhProvider;
                final Provider eighthProvider = this.eighthProvider;
                // Four Interceptors arrive, in slots one, two, three and five, with the
                // authenticator between them. Because they share a type, swapping two of them at
                // construction changes which interceptor fills which parameter without raising any
                // exception.
                ChronoApi result = ((NetworkModule) module).provideChronoApi((Interceptor) applicationProvider.get(), (Interceptor) secondProvider.get(), (Interceptor) thirdProvider.get(), (okhttp3.Authenticator) fourthProvider.get(), (Interceptor) fifthProvider.get(), (ConfigProvider) sixthProvider.get(), (Builder) seventhProvider.get(), (com.google.gson.Gson) eighthProvider.get());
                dagger.internal.Preconditions.checkNotNullFromProvides(result);
                return result;
            }
            case 1: {
                return createViewModel();
            }
            default: {
                return createViewModel();
            }
        }
    }

    /**
     * Returns the base ViewModel type, so callers cannot tell the two view models apart without a
     * cast. Called directly with id 0, it takes the default branch and casts slot one's
     * Interceptor to Application, which throws ClassCastException.
     */
    public final ViewModel createViewModel() {
        switch (switchId) {
            case 1: {
                final Object module = this.module;
                final Provider applicationProvider = this.applicationProvider;
                final Provider secondProvider = this.secondProvider;
                final Provider thirdProvider = this.thirdProvider;
                final Provider fourthProvider = this.fourthProvider;
                final Provider fifthProvider = this.fifthProvider;
                final Provider sixthProvider = this.sixthProvider;
                final Provider seventhProvider = this.seventhProvider;
                final Provider eighthProvider = this.eighthProvider;
                // The AnalyticsTracker sits in slot eight for this id but in slot seven for the
                // default, so the two view model ids cannot share one provider ordering.
                ViewModel result = ((MapViewModelModule) module).provideFeedViewModelFactory((Application) applicationProvider.get(), (ConfigRepository) secondProvider.get(), (AppPreferences) thirdProvider.get(), (FeedRepository) fourthProvider.get(), (SessionManager) fifthProvider.get(), (CurrentPlaceUseCase) sixthProvider.get(), (NavigationStateHolder) seventhProvider.get(), (AnalyticsTracker) eighthProvider.get());
                dagger.internal.Preconditions.checkNotNullFromProvides(result);
                return result;
            }
            default: {
                final Object module = this.module;
                final Provider applicationProvider = this.applicationProvider;
                final Provider secondProvider = this.secondProvider;
                final Provider thirdProvider = this.thirdProvider;
                final Provider fourthProvider = this.fourthProvider;
                final Provider fifthProvider = this.fifthProvider;
                final Provider sixthProvider = this.sixthProvider;
                final Provider seventhProvider = this.seventhProvider;
                final Provider eighthProvider = this.eighthProvider;
                // Reached for id 2 and for any other value except 0 and 1, negatives included.
                ViewModel result = ((ViewModelModule2) module).provideFavoriteRealtimeViewModel((Application) applicationProvider.get(), (TransitRepository) secondProvider.get(), (RealtimeUpdater) thirdProvider.get(), (ph.g_2) fourthProvider.get(), (SupportAgencies) fifthProvider.get(), (FavoritesManager) sixthProvider.get(), (AnalyticsTracker) seventhProvider.get(), (RemoteLogger) eighthProvider.get());
                dagger.internal.Preconditions.checkNotNullFromProvides(result);
                return result;
            }
        }
    }
}
