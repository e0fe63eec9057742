/*
 * Tells Dagger which concrete class to supply for each repository, data source and token
 * interface, and exposes two Context-backed stores under @Named keys. Each store is wrapped in a
 * DataStoreRepository and offered as an ActiveMessageEntryProvider under a second name, so a
 * consumer chooses the store through the qualifier string. The remaining methods take the
 * implementation Dagger builds and return it unchanged as its interface. Five of them are
 * @Singleton; the rest are called again for every injection.
 */
package app.di3

import android.content.Context
import app.flow4.ContextHolder
import app.datastore2.DataStoreRepository
import app.config.ActiveMessageEntryProvider
import app.booking4.CredentialDataSource
import app.datasource.LocalCredentialDataSource
import app.di3.DataStores.activePartnerDataStore
import app.di3.DataStores.meltarioAuthenticationTokenDataStore
import app.repository.AnnouncementRepository
import app.repository.AnnouncementRepositoryImpl
import app.repository.AppComponent
import app.repository.AuthRepositoryImpl
import app.repository.AuthenticationRepository
import app.repository.BookmarkRepository
import app.repository.BookmarkRepositoryImpl
import app.repository.CommunicationRepository
import app.repository.CommunicationRepositoryImpl
import app.repository.MeltarioAuthenticationRepository
import app.repository.MeltarioRepository
import app.repository.MeltarioStationRepository
import app.repository.MeltarioStationRepositoryImpl
import app.repository.ConfigRepository
import app.repository.CredentialRepository
import app.repository.DisruptionRepository
import app.repository.DisruptionRepository2
import app.repository.FavoriteRepository2
import app.repository.FavoriteRepositoryInterface
import app.repository.FeedRepository
import app.repository.FeedRepositoryImpl
import app.repository.FlexLockRepository
import app.repository.FlexRepository
import app.repository.HistoryRepository
import app.repository.HistoryRepository2
import app.repository.LocalCredentialRepository
import app.repository.LogRepository
import app.repository.LogRepository2
import app.repository.MarkerFilterConfigRepository
import app.repository.MarkerFilterConfigRepository2
import app.repository.Marker
import app.repository.PlaceRepositoryImpl
import app.repository.PlannerRepository
import app.repository.PlannerRepositoryImpl
import app.repository.RalriVioRepository
import app.repository.SuggestionApi
import app.repository.SuggestionRepository
import app.repository.Token
import app.repository.TrafficDataRepository
import app.repository.TrafficRepository
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton

/**
 * Binds the repository implementations to their interfaces and provides the data stores
 * with the message entry providers built on them.
 */
@Module
class AppRepositoryModule {

    /**
     * Unscoped, so the Context extension property from DataStores is read again on each injection.
     */
    @Provides
    @Named("MeltarioAuthenticationTokenDataStore")
    fun provideMeltarioAuthenticationTokenDataStore(
        context: Context
    ): ContextHolder = context.meltarioAuthenticationTokenDataStore

    @Provides
    @Named("MeltarioAuthenticationTokenMessageEntryProvider")
    fun provideMeltarioAuthenticationTokenMessageEntryProvider(
        @Named("MeltarioAuthenticationTokenDataStore") dataStore: ContextHolder
    ): ActiveMessageEntryProvider = DataStoreRepository(dataStore)

    /**
     * Same pattern as the token store: this exposes the active-partner extension property under
     * its own qualifier.
     */
    @Provides
    @Named("ActivePartnerDataStore")
    fun provideActivePartnerDataStore(
        context: Context
    ): ContextHolder = context.activePartnerDataStore

    @Provides
    @Named("ActiveMessageEntryProvider")
    fun provideActiveMessageEntryProvider(
        @Named("ActivePartnerDataStore") dataStore: ContextHolder
    ): ActiveMessageEntryProvider = DataStoreRepository(dataStore)

    /**
     * Unscoped, so each injection point gets whatever AnnouncementRepositoryImpl Dagger constructs
     * for it.
     */
    @Provides
    fun provideAnnouncementRepository(
        announcementRepositoryImpl: AnnouncementRepositoryImpl
    ): AnnouncementRepository {
        return announcementRepositoryImpl
    }

    @Provides
    @Singleton
    fun provideAuthenticationRepository(
        authenticationRepositoryImpl: AuthRepositoryImpl
    ): AuthenticationRepository {
        return authenticationRepositoryImpl
    }

    @Provides
    fun provideBookmarkRepository(
        bookmarkRepositoryImpl: BookmarkRepositoryImpl
    ): BookmarkRepository {
        return bookmarkRepositoryImpl
    }

    /**
     * Dagger keys on the return type, not the method name, so this binds CommunicationRepository
     * to CommunicationRepositoryImpl.
     */
    @Provides
    fun provideCardRepository(
        cardRepositoryImpl: CommunicationRepositoryImpl
    ): CommunicationRepository {
        return cardRepositoryImpl
    }

    /**
     * Singleton, so MeltarioRepository is handed out as the single
     * MeltarioAuthenticationRepository.
     */
    @Provides
    @Singleton
    fun provideMeltarioAuthenticationRepository(
        meltarioAuthenticationRepositoryImpl: MeltarioRepository
    ): MeltarioAuthenticationRepository {
        return meltarioAuthenticationRepositoryImpl
    }

    /**
     * Singleton, so every consumer of MeltarioStationRepository shares one instance.
     */
    @Provides
    @Singleton
    fun provideMeltarioStationRepository(
        meltarioStationRepositoryImpl: MeltarioStationRepositoryImpl
    ): MeltarioStationRepository {
        return meltarioStationRepositoryImpl
    }

    /**
     * ConfigRepository is served by AppComponent, cached once per component.
     */
    @Provides
    @Singleton
    fun provideConfigRepository(
        configRepositoryImpl: AppComponent
    ): ConfigRepository {
        return configRepositoryImpl
    }

    /**
     * Anything asking for CredentialDataSource receives LocalCredentialDataSource, through a fresh
     * call for each injection.
     */
    @Provides
    fun provideLocalCredentialDataSource(
        localCredentialDataSource: LocalCredentialDataSource
    ): CredentialDataSource {
        return localCredentialDataSource
    }

    /**
     * CredentialRepository resolves to LocalCredentialRepository.
     */
    @Provides
    fun provideCredentialRepository(
        credentialRepositoryImpl: LocalCredentialRepository
    ): CredentialRepository {
        return credentialRepositoryImpl
    }

    /**
     * The interface is DisruptionRepository and the implementation is DisruptionRepository2;
     * swapping the implementation only requires changing this parameter type.
     */
    @Provides
    fun provideDisruptionRepository(
        disruptionRepositoryImpl: DisruptionRepository2
    ): DisruptionRepository {
        return disruptionRepositoryImpl
    }

    /**
     * FavoriteRepositoryInterface is satisfied by FavoriteRepository2.
     */
    @Provides
    fun provideFavoriteRepository(
        favoriteRepositoryImpl: FavoriteRepository2
    ): FavoriteRepositoryInterface {
        return favoriteRepositoryImpl
    }

    @Provides
    fun provideFeedRepository(
        feedRepositoryImpl: FeedRepositoryImpl
    ): FeedRepository {
        return feedRepositoryImpl
    }

    /**
     * Singleton, so every FlexRepository consumer shares the same FlexLockRepository instance.
     */
    @Provides
    @Singleton
    fun provideFlexRepository(
        flexRepositoryImpl: FlexLockRepository
    ): FlexRepository {
        return flexRepositoryImpl
    }

    /**
     * HistoryRepository is backed by HistoryRepository2, and LogRepository below follows the same
     * pattern with LogRepository2.
     */
    @Provides
    fun provideHistoryRepository(
        historyRepositoryImpl: HistoryRepository2
    ): HistoryRepository {
        return historyRepositoryImpl
    }

    @Provides
    fun provideLogRepository(
        logRepositoryImpl: LogRepository2
    ): LogRepository {
        return logRepositoryImpl
    }

    /**
     * MarkerFilterConfigRepository is backed by MarkerFilterConfigRepository2.
     */
    @Provides
    fun provideMarkerFilterRepository(
        markerFilterRepositoryImpl: MarkerFilterConfigRepository2
    ): MarkerFilterConfigRepository {
        return markerFilterRepositoryImpl
    }

    /**
     * Requests for Marker receive PlaceRepositoryImpl.
     */
    @Provides
    fun providePlaceRepository(
        placeRepositoryImpl: PlaceRepositoryImpl
    ): Marker {
        return placeRepositoryImpl
    }

    @Provides
    fun providePlannerRepository(
        plannerRepositoryImpl: PlannerRepositoryImpl
    ): PlannerRepository {
        return plannerRepositoryImpl
    }

    /**
     * Requests for Token receive RalriVioRepository.
     */
    @Provides
    fun provideRalriVioRepository(
        ralriVioRepositoryImpl: RalriVioRepository
    ): Token {
        return ralriVioRepositoryImpl
    }

    /**
     * SuggestionRepository is implemented by SuggestionApi.
     */
    @Provides
    fun provideSuggestionRepository(
        suggestionRepositoryImpl: SuggestionApi
    ): SuggestionRepository {
        return suggestionRepositoryImpl
    }

    /**
     * TrafficDataRepository is implemented by TrafficRepository; this is the last unscoped binding
     * in the module.
     */
    @Provides
    fun provideTrafficDataRepository(
        trafficDataRepositoryImpl: TrafficRepository
    ): TrafficDataRepository {
        return trafficDataRepositoryImpl
    }
}
