/*
 * Creates members injectors for NotificationReceiver instances from the app component.
 */
package app.injection;

import quebec.artm.chrono.receiver.NotificationReceiver;

public final class NotificationReceiverInjectorBuilder
        implements NotificationInjectorContract {

    public final AppComponent component;

    public NotificationReceiverInjectorBuilder(AppComponent appComponent) {
        component = appComponent;
    }

    /**
     * A null or non-NotificationReceiver argument throws; otherwise a new
     * MembersInjectorDispatcher is returned, its overload picked by the ComponentBaseEight-typed
     * null.
     */
    @Override
    public final dagger.android.AndroidInjector create(Object instance) {
        ((NotificationReceiver) instance).getClass();
        return new MembersInjectorDispatcher(this.component, (ComponentBaseEight) null);
    }
}
