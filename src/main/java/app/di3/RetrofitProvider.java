/*
 * Maps implementation objects onto the interfaces the rest of the code injects, one binding per
 * switchId. Most ids read one object from the single provider, pass it to an AppRepositoryModule
 * method, and return the non-null result typed as the interface. Ids 0 to 3 instead produce
 * ContextHolder and ActiveMessageEntryProvider values: get() forwards them to createClient or
 * createDispatcher, which switch on the same id again. The provider's required type follows the
 * id, so it must be chosen to match at construction.
 */
package app.di3;

import android.content.Context;

import app.booking4.CredentialDataSource;
import app.booking4.LocalCredentialDataSource;
import app.config.ActiveMessageEntryProvider;
import app.flow4.ContextHolder;
import app.repository.AppComponent;
import app.repository.AuthRepositoryImpl;
import app.repository.AuthenticationRepository;
import app.repository.BookmarkRepository;
import app.repository.BookmarkRepositoryImpl;
import app.repository.MeltarioAuthenticationRepository;
import app.repository.MeltarioRepository;
import app.repository.MeltarioStationRepository;
import app.repository.MeltarioStationRepositoryImpl;
import app.repository.CommunicationRepository;
import app.repository.CommunicationRepositoryImpl;
import app.repository.ConfigRepository;
import app.repository.CredentialRepository;
import app.repository.FavoriteRepository;
import app.repository.FavoriteRepository2;
import app.repository.FeedRepository;
import app.repository.FeedRepositoryImpl;
import app.repository.FlexLockRepository;
import app.repository.FlexRepository;
import app.repository.HistoryRepository;
import app.repository.HistoryRepository2;
import app.repository.LocalCredentialRepository;
import app.repository.LogRepository;
import app.repository.LogRepository2;
import app.repository.Marker;
import app.repository.MarkerFilterConfigRepository;
import app.repository.MarkerFilterConfigRepository2;
import app.repository.PlaceRepositoryImpl;
import app.repository.PlannerRepository;
import app.repository.PlannerRepositoryImpl;
import app.repository.RalriVioRepository;
import app.repository.SuggestionApi;
import app.repository.SuggestionRepository;
import app.repository.Token;
import app.repository.TrafficDataRepository;
import app.repository.TrafficRepository;

import javax.inject.Provider;

/**
 * All three fields are final and set once, so an instance always serves the same binding.
 */
public final class RetrofitProvider implements dagger.internal.Factory {

    /**
     * Ids 0 to 21 have their own case. Every other value, such as 22 or -1, is treated as the
     * traffic data case.
     */
    public final int switchId;

    /**
     * Typed as AppRepositoryModule, so only the provider's value needs a cast.
     */
    public final AppRepositoryModule module;

    /**
     * Must yield a Context for ids 0 and 2, a ContextHolder for ids 1 and 3, and the input class
     * named in each case for ids 4 upward.
     */
    public final Provider provider;

    /**
     * Nothing validates that provider and id agree. A mismatch fails later, in get(), as a
     * ClassCastException.
     */
    public RetrofitProvider(
            AppRepositoryModule module, Provider provider, int switchId) {
        this.switchId = switchId;
        this.module = module;
        this.provider = provider;
    }

    // switchId selects the module provision; each result is null-checked.
    @Override
    public final Object get() {
        // A new id placed above 21 without its own case lands in the default and returns a
        // TrafficDataRepository, so each new binding needs an explicit case.
        switch (switchId) {
            case 0: {
                // Ids 0 and 2 both go to createClient, which tells them apart. Id 0 gives the
                // Meltario token data store and id 2 the active partner data store.
                return createClient();
            }
            case 1: {
                // Ids 1 and 3 share createDispatcher in the same way. Id 1 gives the Meltario
                // token entry provider and id 3 the active message entry provider.
                return createDispatcher();
            }
            // Reaches the default branch of createClient, so id 2's provider must yield a Context,
            // just like id 0's.
            case 2: {
                return createClient();
            }
            // Reaches the default branch of createDispatcher, which expects the provider to yield
            // a ContextHolder.
            case 3: {
                return createDispatcher();
            }
            case 4: {
                final AppRepositoryModule module = this.module;
                final Provider provider = this.provider;
                // The provider yields the concrete AuthRepositoryImpl, and callers receive the
                // module's result typed as AuthenticationRepository.
                AuthenticationRepository result = module.provideAuthenticationRepository((AuthRepositoryImpl) provider.get());
                dagger.internal.Preconditions.checkNotNullFromProvides(result);
                return result;
            }
            case 5: {
                final AppRepositoryModule module = this.module;
                final Provider provider = this.provider;
                // The provider must yield a BookmarkRepositoryImpl. Any other object fails the
                // cast before the module is called.
                BookmarkRepository result = module.provideBookmarkRepository((BookmarkRepositoryImpl) provider.get());
                dagger.internal.Preconditions.checkNotNullFromProvides(result);
                return result;
            }
            case 6: {
                final AppRepositoryModule module = this.module;
                final Provider provider = this.provider;
                // The method is named for a card repository, but this case produces the
                // CommunicationRepository binding, fed by CommunicationRepositoryImpl. When
                // tracing this id, go by the returned type.
                CommunicationRepository result = module.provideCardRepository((CommunicationRepositoryImpl) provider.get());
                dagger.internal.Preconditions.checkNotNullFromProvides(result);
                return result;
            }
            case 7: {
                final AppRepositoryModule module = this.module;
                final Provider provider = this.provider;
                // The input is MeltarioRepository rather than an Impl class. Id 7 is the only case
                // in this file that expects its provider to yield that type.
                MeltarioAuthenticationRepository result = module.provideMeltarioAuthenticationRepository((MeltarioRepository) provider.get());
                dagger.internal.Preconditions.checkNotNullFromProvides(result);
                return result;
            }
            case 8: {
                final AppRepositoryModule module = this.module;
                final Provider provider = this.provider;
                // Pairs the station implementation with its interface one to one, in the same way
                // as ids 4 and 5.
                MeltarioStationRepository result = module.provideMeltarioStationRepository((MeltarioStationRepositoryImpl) provider.get());
                dagger.internal.Preconditions.checkNotNullFromProvides(result);
                return result;
            }
            case 9: {
                final AppRepositoryModule module = this.module;
                final Provider provider = this.provider;
                // The config repository is derived from an AppComponent, not from an
                // implementation class, so id 9's provider must supply that component.
                ConfigRepository result = module.provideConfigRepository((AppComponent) provider.get());
                dagger.internal.Preconditions.checkNotNullFromProvides(result);
                return result;
            }
            case 10: {
                final AppRepositoryModule module = this.module;
                final Provider provider = this.provider;
                // Returns CredentialDataSource, a different type from id 11's
                // CredentialRepository, even though both start from local credential classes.
                CredentialDataSource result = module.provideLocalCredentialDataSource((LocalCredentialDataSource) provider.get());
                dagger.internal.Preconditions.checkNotNullFromProvides(result);
                return result;
            }
            case 11: {
                final AppRepositoryModule module = this.module;
                final Provider provider = this.provider;
                // The input is LocalCredentialRepository. Swapping the providers of ids 10 and 11
                // makes one of the two casts fail at get() time.
                CredentialRepository result = module.provideCredentialRepository((LocalCredentialRepository) provider.get());
                dagger.internal.Preconditions.checkNotNullFromProvides(result);
                return result;
            }
            case 12: {
                final AppRepositoryModule module = this.module;
                final Provider provider = this.provider;
                // The suffixed FavoriteRepository2 is the input and FavoriteRepository the result.
                // The names differ only by the suffix, so check which one a constructor receives.
                FavoriteRepository result = module.provideFavoriteRepository((FavoriteRepository2) provider.get());
                dagger.internal.Preconditions.checkNotNullFromProvides(result);
                return result;
            }
            case 13: {
                final AppRepositoryModule module = this.module;
                final Provider provider = this.provider;
                FeedRepository result = module.provideFeedRepository((FeedRepositoryImpl) provider.get());
                dagger.internal.Preconditions.checkNotNullFromProvides(result);
                return result;
            }
            case 14: {
                final AppRepositoryModule module = this.module;
                final Provider provider = this.provider;
                // The binding is FlexRepository, but its input is FlexLockRepository, so this id
                // needs a provider of the lock repository.
                FlexRepository result = module.provideFlexRepository((FlexLockRepository) provider.get());
                dagger.internal.Preconditions.checkNotNullFromProvides(result);
                return result;
            }
            case 15: {
                final AppRepositoryModule module = this.module;
                final Provider provider = this.provider;
                // As with ids 12, 16 and 17, the suffixed class is the input and the unsuffixed
                // type is what callers get.
                HistoryRepository result = module.provideHistoryRepository((HistoryRepository2) provider.get());
                dagger.internal.Preconditions.checkNotNullFromProvides(result);
                return result;
            }
            case 16: {
                final AppRepositoryModule module = this.module;
                final Provider provider = this.provider;
                LogRepository result = module.provideLogRepository((LogRepository2) provider.get());
                dagger.internal.Preconditions.checkNotNullFromProvides(result);
                return result;
            }
            case 17: {
                final AppRepositoryModule module = this.module;
                final Provider provider = this.provider;
                MarkerFilterConfigRepository result = module.provideMarkerFilterRepository((MarkerFilterConfigRepository2) provider.get());
                dagger.internal.Preconditions.checkNotNullFromProvides(result);
                return result;
            }
            case 18: {
                final AppRepositoryModule module = this.module;
                final Provider provider = this.provider;
                // Despite the method name, this case returns the Marker binding, built from
                // PlaceRepositoryImpl, so code injecting Marker receives this result.
                Marker result = module.providePlaceRepository((PlaceRepositoryImpl) provider.get());
                dagger.internal.Preconditions.checkNotNullFromProvides(result);
                return result;
            }
            case 19: {
                final AppRepositoryModule module = this.module;
                final Provider provider = this.provider;
                PlannerRepository result = module.providePlannerRepository((PlannerRepositoryImpl) provider.get());
                dagger.internal.Preconditions.checkNotNullFromProvides(result);
                return result;
            }
            case 20: {
                final AppRepositoryModule module = this.module;
                final Provider provider = this.provider;
                // Whatever injects Token receives the binding built here from a
                // RalriVioRepository.
                Token result = module.provideRalriVioRepository((RalriVioRepository) provider.get());
                dagger.internal.Preconditions.checkNotNullFromProvides(result);
                return result;
            }
            case 21: {
                final AppRepositoryModule module = this.module;
                final Provider provider = this.provider;
                // The input is SuggestionApi rather than a repository class, so id 21's provider
                // yields that API type itself.
                SuggestionRepository result = module.provideSuggestionRepository((SuggestionApi) provider.get());
                dagger.internal.Preconditions.checkNotNullFromProvides(result);
                return result;
            }
            default: {
                final AppRepositoryModule module = this.module;
                final Provider provider = this.provider;
                // Reached for id 22 and for any value outside 0 to 21, negatives included. The
                // provider must yield a TrafficRepository.
                TrafficDataRepository result = module.provideTrafficDataRepository((TrafficRepository) provider.get());
                dagger.internal.Preconditions.checkNotNullFromProvides(result);
                return result;
            }
        }
    }

    /**
     * Only id 1 selects the Meltario variant. Every other id, including ones get() never routes
     * here, gets the active message entry provider.
     */
    public final ActiveMessageEntryProvider createDispatcher() {
        switch (switchId) {
            case 1: {
                final AppRepositoryModule module = this.module;
                final Provider provider = this.provider;
                // Both branches read a ContextHolder and differ only in the module method, so the
                // id alone decides which entry provider a caller gets.
                ActiveMessageEntryProvider result = module.provideMeltarioAuthenticationTokenMessageEntryProvider((ContextHolder) provider.get());
                dagger.internal.Preconditions.checkNotNullFromProvides(result);
                return result;
            }
            default: {
                final AppRepositoryModule module = this.module;
                final Provider provider = this.provider;
                // Id 3 from get() ends here. Called directly with any id other than 1, this branch
                // also runs.
                ActiveMessageEntryProvider result = module.provideActiveMessageEntryProvider((ContextHolder) provider.get());
                dagger.internal.Preconditions.checkNotNullFromProvides(result);
                return result;
            }
        }
    }

    /**
     * Only id 0 selects the Meltario token data store, and any other id gets the active partner
     * data store. Both read a Context from the provider.
     */
    public final ContextHolder createClient() {
        switch (switchId) {
            case 0: {
                final AppRepositoryModule module = this.module;
                final Provider provider = this.provider;
                // Id 0 from get() ends here. The provider must yield a Context, which the module
                // turns into the token data store.
                ContextHolder result = module.provideMeltarioAuthenticationTokenDataStore((Context) provider.get());
                dagger.internal.Preconditions.checkNotNullFromProvides(result);
                return result;
            }
            default: {
                final AppRepositoryModule module = this.module;
                final Provider provider = this.provider;
                // Reached by id 2 from get(). It reads the same provider type as the id 0 branch;
                // only the module method differs.
                ContextHolder result = module.provideActivePartnerDataStore((Context) provider.get());
                dagger.internal.Preconditions.checkNotNullFromProvides(result);
                return result;
            }
        }
    }
}
