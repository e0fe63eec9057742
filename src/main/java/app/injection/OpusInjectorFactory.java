/*
 * Creates a new OpusActivityComponent for each OpusActivity given to create, and returns it as
 * that activity's injector.
 */
package app.injection;

import quebec.artm.chrono.ticketing.ui.opus.main.OpusActivity;

public final class OpusInjectorFactory implements app.injection3.ModuleBuilder {

    public final AppComponent component;

    public OpusInjectorFactory(AppComponent appComponent) {
        component = appComponent;
    }

    @Override
    public final dagger.android.AndroidInjector create(Object instance) {
        OpusActivity activity = (OpusActivity) instance;
        activity.getClass();
        // Fresh ViewModelModule, TicketingModule, OpusUiModule and NfcOpusModule objects per call,
        // so no two created components share a module instance.
        return new OpusActivityComponent(this.component, new ViewModelModule(),
                new app.injection3.TicketingModule(), new app.opus2.OpusUiModule(), new app.opus2.NfcOpusModule(),
                activity);
    }
}
