/*
 * Dagger module that wires the data layer. It binds the booking, location and station interfaces
 * to concrete classes, builds the disk cache, the JSON converter and a default cache, and
 * constructs the VehicleSharingApi client. Three StationStore bindings differ only by their @Named
 * qualifier (disk, in-memory and network), so each injection point must name the one it wants.
 * Only the booking repository, the API client and the ServiceSource binding are @Singleton; every
 * other provider runs again for each injection.
 */
package app.di

import android.content.Context
import api.VehicleSharingApi
import app.belveza.BixiCodeSource
import app.belveza.BixiRepository
import cache.Cache
import cache.DefaultCache
import calladapter.CallAdapterFactory
import concurrency.Coroutines.runEventLoop
import app.datastore2.ConfigProvider
import app.network.JsonConverterHolder
import kotlinx.coroutines.Dispatchers
import dagger.Module
import dagger.Provides
import app.data.BookingRepository
import app.data.CachedBookingRepository
import app.data.ServiceSource
import app.data.StationRepositoryImpl
import okhttp3.Authenticator
import http.HttpClient
import app.net.HttpClientBuilder
import okhttp3.Interceptor
import javax.inject.Named
import javax.inject.Singleton
import json.Json
import location.FusedLocationProvider
import location.LocationProvider
import app.continuation.RetrofitBuilder
import serialization.GsonJsonConverter
import serialization.JsonConverter
import settings.AppConfig
import app.station.StationDiskRepository
import app.station.StationMemoryRepository
import app.station.StationRepository
import app.station.StationStore
import app.io2.DiskCache

@Module
class DataSourceModule {

    @Provides
    @Singleton
    fun provideBookingRepository(bookingRepositoryImpl: CachedBookingRepository): BookingRepository {
        return bookingRepositoryImpl
    }

    @Provides
    fun provideCurrentLocationProvider(fusedCurrentLocationProvider: FusedLocationProvider): LocationProvider {
        return fusedCurrentLocationProvider
    }

    // Builds the disk cache on the IO dispatcher and waits for it
    @Provides
    fun provideStorage(context: Context): DiskCache {
        // This provider is unscoped, so every injection of DiskCache repeats this waited-for build
        // over context.filesDir.
        val diskCacheWithCoroutine = runEventLoop(
            Dispatchers.IO
        ) {
            DiskCache(context.filesDir)
        }
        return diskCacheWithCoroutine
    }

    /**
     * The qualifier must match at the injection site, because this module has no unqualified
     * StationStore binding.
     */
    @Provides
    @Named("DiskStationDataSource")
    fun provideDiskStationDataSource(diskStationDataSource: StationDiskRepository): StationStore {
        return diskStationDataSource
    }

    @Provides
    fun provideGson(): Json {
        // Unscoped, so each request builds a new Json. provideJsonConverter wraps the Json it
        // receives in a GsonJsonConverter.
        return Json()
    }

    @Provides
    fun provideJsonConverter(
        gson: Json
    ): JsonConverter {
        return GsonJsonConverter(gson)
    }

    @Provides
    fun provideDefaultCache(): Cache {
        // Unscoped, so each consumer receives a separate DefaultCache instance.
        return DefaultCache()
    }

    @Provides
    @Named("InMemoryStationDataSource")
    fun provideInMemoryStationDataSource(
        inMemoryDralaRixDataSource: StationMemoryRepository
    ): StationStore {
        return inMemoryDralaRixDataSource
    }

    @Provides
    fun provideBookingDataSource(networkBookingDataSource: BixiRepository): BixiCodeSource {
        return networkBookingDataSource
    }

    @Provides
    @Named("NetworkStationDataSource")
    fun provideNetworkStationDataSource(networkStationDataSource: StationRepository): StationStore {
        return networkStationDataSource
    }

    @Provides
    @Singleton
    fun provideDralaRixApi(
        config: ConfigProvider,
        @Named("ChronoInterceptor") chronoInterceptor: Interceptor,
        @Named("ChronoAuthenticator") chronoAuthenticator: Authenticator,
        @Named("ChronoApiExceptionInterceptor") chronoApiExceptionInterceptor: Interceptor,
        httpClientBuilder: HttpClientBuilder
    ): VehicleSharingApi {
        // Built the same way as the BixiAuthApi client. The config must be an AppConfig, the
        // converter comes from JsonConverterHolder, and the three chrono handlers are added in the
        // same order.
        return RetrofitBuilder()
            .baseUrl((config as AppConfig).baseUrl)
            .addConverterFactory(JsonConverterHolder.get())
            .apply {
                client = HttpClient(httpClientBuilder.apply {
                    addInterceptor(chronoInterceptor)
                    setAuthenticator(chronoAuthenticator)
                    addInterceptor(chronoApiExceptionInterceptor)
                })
            }
            .addCallAdapterFactory(CallAdapterFactory.create())
            .build()
            .create(VehicleSharingApi::class.java)
    }

    @Provides
    @Singleton
    fun provideDralaRixRepository(dralaRixRepositoryImpl: StationRepositoryImpl): ServiceSource {
        return dralaRixRepositoryImpl
    }
}
