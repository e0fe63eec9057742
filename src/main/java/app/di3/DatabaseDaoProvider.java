/*
 * Supplies two repositories from a ProfileRepositoryModule. Id 0 turns a user session repository
 * into the profile repository, and any other id turns a GtfsDbRepository2 into a GtfsDbRepository.
 * get() reads the single provider, casts it to the type the chosen case expects, and returns the
 * module's result once checkNotNullFromProvides has confirmed it is not null.
 */
package app.di3;

import app.repository.ChronoProfileRepository;
import app.repository.GtfsDbRepository;
import app.repository.GtfsDbRepository2;
import app.repository.UserSessionRepository;

import javax.inject.Provider;

public final class DatabaseDaoProvider implements dagger.internal.Factory {

    public final int switchId;

    public final ProfileRepositoryModule module;

    public final Provider provider;

    public DatabaseDaoProvider(
            ProfileRepositoryModule module, Provider provider, int switchId) {
        this.switchId = switchId;
        this.module = module;
        this.provider = provider;
    }

    /**
     * Only id 0 is told apart. Every other id, negatives included, takes the GTFS branch, so the
     * provider given at construction must yield the type that branch casts to.
     */
    @Override
    public final Object get() {
        switch (switchId) {
            case 0: {
                final ProfileRepositoryModule module = this.module;
                final Provider provider = this.provider;
                ChronoProfileRepository result = module.provideProfileRepository((UserSessionRepository) provider.get());
                dagger.internal.Preconditions.checkNotNullFromProvides(result);
                return result;
            }
            default: {
                final ProfileRepositoryModule module = this.module;
                final Provider provider = this.provider;
                GtfsDbRepository result = module.provideGtfsRepository((GtfsDbRepository2) provider.get());
                dagger.internal.Preconditions.checkNotNullFromProvides(result);
                return result;
            }
        }
    }
}
