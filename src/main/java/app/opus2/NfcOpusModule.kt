/*
 * Dagger module for the OPUS NFC flow that binds the OpusBasketRepository and NfcRepository
 * interfaces to their implementations. It supplies the NfcPaymentManager from its static
 * getInstance accessor.
 */
package app.opus2

import app.payment.NfcPaymentManager
import app.ticketing.repository.NfcRepository
import app.ticketing.repository.NfcRepositoryImpl
import app.ticketing.repository.OpusBasketRepository
import app.ticketing.repository.OpusBasketRepositoryImpl
import dagger.Module
import dagger.Provides

@Module
class NfcOpusModule {

    @Provides
    fun provideOpusBasketRepository(opusCardRepository: OpusBasketRepositoryImpl): OpusBasketRepository {
        return opusCardRepository
    }

    @Provides
    fun provideNfcCardReader(): NfcPaymentManager {
        // The manager comes from the class's own accessor rather than being built by Dagger.
        return NfcPaymentManager.getInstance()
    }

    @Provides
    fun provideNfcRepository(nfcCardRepositoryImpl: NfcRepositoryImpl): NfcRepository {
        return nfcCardRepositoryImpl
    }
}
