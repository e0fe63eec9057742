/*
 * Dagger provider that builds one of three map view model factories from MapViewModelModule,
 * chosen by id. The get method hands every case to createViewModelFactory, which switches on id
 * again. On each call it pulls all four dependencies fresh from their providers, so nothing is
 * cached here. Each result is null-checked before it leaves this class.
 */
package app.injection;

import android.app.Application;

import app.repository.MarkerFilterConfigRepository;
import app.map.element.NavigationStateHolder;
import app.di3.RetrofitProvider;
import app.dashboard.MeltarioStationProvider;
import app.dashboard.LocationFlexProvider;
import app.dashboard.NearbySalePoints;

import javax.inject.Provider;

public final class ViewModelProviderFactory2 implements dagger.internal.Factory {

    // Selects which view model factory this provider builds.
    public final int id;
    public final MapViewModelModule module;
    public final Provider applicationProvider;
    public final Provider markerFilterConfigRepositoryProvider;
    /**
     * The source type depends on id: MeltarioStationProvider for 0, LocationFlexProvider for 1,
     * NearbySalePoints otherwise. A mismatch throws ClassCastException.
     */
    public final Provider sourceProvider;
    public final Provider navigationStateHolderProvider;

    /**
     * The first two providers arrive typed as BindingBase and RetrofitProvider but are stored as
     * plain Provider fields. Their get results are later cast to Application and
     * MarkerFilterConfigRepository, so a provider yielding another type throws ClassCastException.
     */
    public ViewModelProviderFactory2(MapViewModelModule module, BindingBase applicationProvider, RetrofitProvider markerFilterConfigRepositoryProvider, Provider sourceProvider, Provider navigationStateHolderProvider, int id) {
        this.id = id;
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.markerFilterConfigRepositoryProvider = markerFilterConfigRepositoryProvider;
        this.sourceProvider = sourceProvider;
        this.navigationStateHolderProvider = navigationStateHolderProvider;
    }

    /**
     * Every branch passes the same application, filter repository and navigation holder; only the
     * source cast and the module method change. For example, id 1 casts sourceProvider.get() to
     * LocationFlexProvider and calls provideFlexViewModelFactory.
     */
    public final androidx.lifecycle.ViewModel createViewModelFactory() {
        switch (this.id) {
            case 0:
                {
                    androidx.lifecycle.ViewModel factory = this.module.provideMeltarioViewModelFactory((Application) this.applicationProvider.get(), (MarkerFilterConfigRepository) this.markerFilterConfigRepositoryProvider.get(), (MeltarioStationProvider) this.sourceProvider.get(), (NavigationStateHolder) this.navigationStateHolderProvider.get());
                    // Throws if the module method returned null, so this method never returns
                    // null.
                    dagger.internal.Preconditions.checkNotNullFromProvides(factory);
                    return factory;
                }
            case 1:
                {
                    androidx.lifecycle.ViewModel factory = this.module.provideFlexViewModelFactory((Application) this.applicationProvider.get(), (MarkerFilterConfigRepository) this.markerFilterConfigRepositoryProvider.get(), (LocationFlexProvider) this.sourceProvider.get(), (NavigationStateHolder) this.navigationStateHolderProvider.get());
                    dagger.internal.Preconditions.checkNotNullFromProvides(factory);
                    return factory;
                }
            // Any id other than 0 or 1, including negative values, builds the
            // NearbySalePoints-based factory.
            default:
                {
                    androidx.lifecycle.ViewModel factory = this.module.provideRalriVioViewModelFactory((Application) this.applicationProvider.get(), (MarkerFilterConfigRepository) this.markerFilterConfigRepositoryProvider.get(), (NearbySalePoints) this.sourceProvider.get(), (NavigationStateHolder) this.navigationStateHolderProvider.get());
                    dagger.internal.Preconditions.checkNotNullFromProvides(factory);
                    return factory;
                }
        }
    }

    @Override
    public final Object get() {
        // All three cases call the same method; the choice that depends on id is made inside
        // createViewModelFactory.
        switch (this.id) {
            case 0:
                return createViewModelFactory();
            case 1:
                return createViewModelFactory();
            default:
                return createViewModelFactory();
        }
    }
}
