package chrono.artm.quebec.chronoutils.receivers;

import com.google.common.eventbus.EventBus;

/**
 * Members injector of {@link ConnectivityReceiver}: sets its event bus.
 */
public final class ConnectivityReceiverInjector {

    private ConnectivityReceiverInjector() {
    }

    public static void injectEventBus(ConnectivityReceiver instance, EventBus eventBus) {
        instance.eventBus = eventBus;
    }
}
