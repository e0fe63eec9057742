/*
 * Dagger Factory whose get builds a new object on every call, chosen by the index fixed at
 * construction: 0 yields a FavoritesViewModel and any other value a GtfsDbLoader. The same seven
 * providers feed both constructors by position, so what each provider must supply depends on the
 * index. For example, configProvider must give an EventBus in one case and a RemoteLogger in the
 * other. The casts in get, not the field names, say which type each provider must return.
 */
package favorites;

import android.app.Application;
import android.content.Context;

import app.dashboard.SessionManager;
import app.dashboard.StationListController;
import app.dbsync.BookingRepository;
import app.dbsync.DbArchiveManager;
import app.dbsync.GtfsDbLoader;
import app.data2.TransitRepository;
import app.logging.RemoteLogger;
import app.realtime.RealtimeUpdater;
import app.repository.GtfsDbRepository;
import analytics2.AnalyticsTracker;
import com.google.common.eventbus.EventBus;

import javax.inject.Provider;

/** Shared factory: index 0 builds a {@link FavoritesViewModel}, any other index a {@link GtfsDbLoader}. */
public final class AppServiceFactory implements dagger.internal.Factory {
    public final int index;

    public final Provider applicationProvider;

    public final Provider sessionProvider;

    public final Provider loginNavigatorProvider;

    public final Provider accountProvider;

    public final Provider tokenProvider;

    public final Provider analyticsProvider;

    public final Provider configProvider;

    /**
     * The index comes last and is stored as given with no range check, so any value other than 0
     * selects the GtfsDbLoader branch.
     */
    public AppServiceFactory(Provider applicationProvider, Provider sessionProvider,
                             Provider loginNavigatorProvider, Provider accountProvider,
                             Provider tokenProvider, Provider analyticsProvider,
                             Provider configProvider, int index) {
        this.index = index;
        this.applicationProvider  = applicationProvider;
        this.sessionProvider = sessionProvider;
        this.loginNavigatorProvider = loginNavigatorProvider;
        this.accountProvider = accountProvider;
        this.tokenProvider = tokenProvider;
        this.analyticsProvider = analyticsProvider;
        this.configProvider = configProvider;
    }

    @Override
    public final Object get() {
        switch (index) {
            case 0:
                // Each provider result is cast to the constructor's parameter type. A provider
                // bound to a different type fails here with a ClassCastException when get is
                // called, not at construction.
                return new FavoritesViewModel((Application) applicationProvider.get(),
                        (AnalyticsEvent) sessionProvider.get(),
                        (LoginRouter) loginNavigatorProvider.get(),
                        (StationListController) accountProvider.get(),
                        (SessionManager) tokenProvider.get(),
                        (RealtimeUpdater) analyticsProvider.get(),
                        (EventBus) configProvider.get());
            default:
                // In this branch applicationProvider is read as a Context, and the other six
                // supply the repository, archive, analytics and logging dependencies in
                // constructor order.
                return new GtfsDbLoader((Context) applicationProvider.get(),
                        (TransitRepository) sessionProvider.get(),
                        (GtfsDbRepository) loginNavigatorProvider.get(),
                        (BookingRepository) accountProvider.get(),
                        (DbArchiveManager) tokenProvider.get(),
                        (AnalyticsTracker) analyticsProvider.get(),
                        (RemoteLogger) configProvider.get());
        }
    }

}
