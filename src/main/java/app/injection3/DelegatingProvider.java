/*
 * Dagger factory that, on each get(), calls one of two module provider methods picked by its id
 * and returns the result after a null check.
 */
package app.injection3;

import app.opus2.NfcOpusModule;
import app.payment.NfcPaymentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import androidx.work.WorkManager;

public final class DelegatingProvider implements Factory {
    public final Object delegate;
    public final int id;

    public DelegatingProvider(Object delegate, int id) {
        this.id = id;
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        int id = this.id;
        Object delegate = this.delegate;
        // Id 0 holds a TicketingModule, any other id an NfcOpusModule.
        switch (id) {
            case 0:
                WorkManager syncScheduler = ((TicketingModule) delegate).provideTransitFareWorkManager();
                // checkNotNullFromProvides throws on a null result, so this branch never returns
                // null.
                Preconditions.checkNotNullFromProvides(syncScheduler);
                return syncScheduler;
            default:
                // Any id other than 0, negative ones included, comes here, and a delegate that is
                // not an NfcOpusModule fails with ClassCastException.
                NfcOpusModule nfcOpusModule = (NfcOpusModule) delegate;
                NfcPaymentManager nfcPaymentManager = nfcOpusModule.provideNfcCardReader();
                Preconditions.checkNotNullFromProvides(nfcPaymentManager);
                return nfcPaymentManager;
        }
    }
}
