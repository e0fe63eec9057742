/*
 * Turns an EvdaFenActivity into its members injector: create casts the argument, rejects null, and
 * hands the activity, a new EvdaFenModule and the stored app component to an
 * ActivityMembersInjector.
 */
package app.injection;

import quebec.artm.chrono.ui.evdafen.EvdaFenActivity;

import dagger.android.AndroidInjector;

public final class EvdaFenActivitySubcomponentFactory implements SubcomponentFactory {
    public final AppComponent singletonCImpl;

    public EvdaFenActivitySubcomponentFactory(AppComponent singletonCImpl) {
        super();
        this.singletonCImpl = singletonCImpl;
    }

    @Override
    public final AndroidInjector create(Object object) {
        EvdaFenActivity activity = (EvdaFenActivity) object;
        // The cast alone lets null through, so getClass is what throws NullPointerException on a
        // null activity.
        activity.getClass();
        return new ActivityMembersInjector(this.singletonCImpl, new EvdaFenModule(), activity, 0);
    }
}
