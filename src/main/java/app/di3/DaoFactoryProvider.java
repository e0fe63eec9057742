/*
 * Hands out the local database and its data access objects, one per instance, chosen by switchId.
 * Id 7 is the only case that builds the database, and it builds it from the Application. Every
 * other id expects its provider to yield an already built database and asks the module for one DAO
 * from it. A DAO instance therefore needs a database provider, such as an instance of this class
 * built with id 7, passed in as its provider.
 */
package app.di3;

import android.app.Application;

import app.markerfilter.dao.ActionTypeConverter;
import app.markerfilter.dao.BookmarkDataSource;
import app.markerfilter.dao.CardDao;
import app.markerfilter.dao.FeedDao;
import app.markerfilter.dao.FeedInfoDao;
import app.markerfilter.dao.MarkerFilterConfigDao;
import app.markerfilter.dao.RalriVioDao;
import app.markerfilter.dao.RalriVioDao2;

import chrono.artm.quebec.chronoapiclient.data.localDB.database.ChronoDatabase;

import javax.inject.Provider;

public final class DaoFactoryProvider implements dagger.internal.Factory {

    public final int switchId;

    /**
     * Typed directly as DatabaseModule, so only the provider's value needs a cast. A wrong module
     * class is a compile error rather than a runtime failure.
     */
    public final DatabaseModule module;

    /**
     * Must yield an Application for id 7 and the database for every other id.
     */
    public final Provider provider;

    public DaoFactoryProvider(
            DatabaseModule module, Provider provider, int switchId) {
        this.switchId = switchId;
        this.module = module;
        this.provider = provider;
    }

    // switchId selects the module provision; each result is null-checked.
    @Override
    public final Object get() {
        // Ids 0 to 7 have cases. Anything else, such as 8 or -1, falls to the default provideDaoI
        // branch.
        switch (switchId) {
            case 0: {
                final DatabaseModule module = this.module;
                final Provider provider = this.provider;
                ActionTypeConverter result = module.provideDaoA((ChronoDatabase) provider.get());
                dagger.internal.Preconditions.checkNotNullFromProvides(result);
                return result;
            }
            case 1: {
                final DatabaseModule module = this.module;
                final Provider provider = this.provider;
                CardDao result = module.provideDaoB((ChronoDatabase) provider.get());
                dagger.internal.Preconditions.checkNotNullFromProvides(result);
                return result;
            }
            case 2: {
                final DatabaseModule module = this.module;
                final Provider provider = this.provider;
                BookmarkDataSource result = module.provideDaoC((ChronoDatabase) provider.get());
                dagger.internal.Preconditions.checkNotNullFromProvides(result);
                return result;
            }
            case 3: {
                final DatabaseModule module = this.module;
                final Provider provider = this.provider;
                FeedInfoDao result = module.provideDaoD((ChronoDatabase) provider.get());
                dagger.internal.Preconditions.checkNotNullFromProvides(result);
                return result;
            }
            case 4: {
                final DatabaseModule module = this.module;
                final Provider provider = this.provider;
                FeedDao result = module.provideDaoE((ChronoDatabase) provider.get());
                dagger.internal.Preconditions.checkNotNullFromProvides(result);
                return result;
            }
            case 5: {
                final DatabaseModule module = this.module;
                final Provider provider = this.provider;
                RalriVioDao result = module.provideDaoF((ChronoDatabase) provider.get());
                dagger.internal.Preconditions.checkNotNullFromProvides(result);
                return result;
            }
            case 6: {
                final DatabaseModule module = this.module;
                final Provider provider = this.provider;
                MarkerFilterConfigDao result = module.provideDaoG((ChronoDatabase) provider.get());
                dagger.internal.Preconditions.checkNotNullFromProvides(result);
                return result;
            }
            case 7: {
                final DatabaseModule module = this.module;
                final Provider provider = this.provider;
                // Only here must the provider yield an Application. Wiring a database provider
                // into id 7 fails this cast with ClassCastException.
                ChronoDatabase result = module.provideChronoDatabase((Application) provider.get());
                dagger.internal.Preconditions.checkNotNullFromProvides(result);
                return result;
            }
            default: {
                final DatabaseModule module = this.module;
                final Provider provider = this.provider;
                // Reached for id 8 and any value outside 0 to 7. The provider must yield the
                // database, as for ids 0 to 6.
                RalriVioDao2 result = module.provideDaoI((ChronoDatabase) provider.get());
                dagger.internal.Preconditions.checkNotNullFromProvides(result);
                return result;
            }
        }
    }
}
