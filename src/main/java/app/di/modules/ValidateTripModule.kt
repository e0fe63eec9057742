/*
 * Binds RemoteRepositoryImpl to RemoteRepository, so consumers depend only on the interface.
 */
package app.di.modules

import app.repository2.RemoteRepository
import app.repository2.RemoteRepositoryImpl
import dagger.Provides

class ValidateTripModule {

    @Provides
    fun provideValidateTripRepository(validateTripRepository: RemoteRepositoryImpl): RemoteRepository =
        validateTripRepository


}
