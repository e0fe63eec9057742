package app.di2

import app.datasource.AppDataProvider
import app.datasource.AppDataSource
import dagger.Module
import dagger.Provides

/**
 * App-wide bindings that need no running application: the lifecycle-state data source.
 */
@Module
class AppModule {

    @Provides
    fun provideDataSource(appDataProvider: AppDataProvider): AppDataSource = appDataProvider
}
