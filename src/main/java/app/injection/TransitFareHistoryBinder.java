/*
 * Builds the injector for a ListPaymentFragment from the app and transit-fare components; create
 * throws on null or a non-ListPaymentFragment argument before returning a SwitchingProvider.
 */
package app.injection;

import app.di.modules.WorkerComponentBuilder;
import app.paymentlist.ListPaymentFragment;

import dagger.android.AndroidInjector;

public final class TransitFareHistoryBinder implements WorkerComponentBuilder {
    public final AppComponent singletonCImpl;
    public final TransitFareSubcomponent activityCImpl;

    public TransitFareHistoryBinder(AppComponent singletonCImpl, TransitFareSubcomponent activityCImpl) {
        super();
        this.singletonCImpl = singletonCImpl;
        this.activityCImpl = activityCImpl;
    }

    @Override
    public final AndroidInjector create(Object object) {
        ((ListPaymentFragment) object).getClass();
        // GoToStationBookingEvent selects case 7, whose branch casts to ListPaymentFragment; a
        // marker for another case would cast to a different fragment and fail.
        return new SwitchingProvider(this.singletonCImpl, this.activityCImpl, (GoToStationBookingEvent) null);
    }
}
