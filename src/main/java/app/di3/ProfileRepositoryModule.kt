/*
 * Binds ChronoProfileRepository to UserSessionRepository and GtfsDbRepository to
 * GtfsDbRepository2. Both are singletons cached under the interface type, so every consumer of
 * either interface shares one instance.
 */
package app.di3

import app.repository.ChronoProfileRepository
import app.repository.GtfsDbRepository
import app.repository.GtfsDbRepository2
import app.repository.UserSessionRepository
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class ProfileRepositoryModule
{
    @Provides
    @Singleton
    fun provideProfileRepository(
        chronoProfileRepositoryImpl: UserSessionRepository
    ): ChronoProfileRepository = chronoProfileRepositoryImpl

    @Provides
    @Singleton
    fun provideGtfsRepository(
        gtfsRepositoryImpl: GtfsDbRepository2
    ): GtfsDbRepository = gtfsRepositoryImpl
}
