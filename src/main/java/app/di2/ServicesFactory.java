/*
 * Dagger factory for three app module bindings that need no dependencies: id 0 gives the
 * connectivity receiver, 1 the event bus and any other id the global properties map, each
 * null-checked before it is returned.
 */
package app.di2;

import com.google.common.eventbus.EventBus;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import chrono.artm.quebec.chronoutils.receivers.ConnectivityReceiver;

import java.util.HashMap;

public final class ServicesFactory implements Factory {
    public final AppModule module;
    public final int providerId;

    @Override // dagger.internal.Factory
    public final Object get() {
        switch (this.providerId) {
            case 0:
                ConnectivityReceiver receiver = this.module.provideConnectivityReceiver();
                Preconditions.checkNotNull(receiver);
                return receiver;
            case 1:
                EventBus eventBus = this.module.provideEventBus();
                Preconditions.checkNotNull(eventBus);
                return eventBus;
            default:
                HashMap<String, Object> properties = this.module.provideGlobalProperties();
                Preconditions.checkNotNull(properties);
                return properties;
        }
    }

    /**
     * providerId is fixed at construction, so each instance serves one binding.
     */
    public ServicesFactory(AppModule appModule, int providerId) {
        this.providerId = providerId;
        this.module = appModule;
    }
}
