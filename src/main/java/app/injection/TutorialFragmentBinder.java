/*
 * Builds the injector for an Opus TutorialFragment from the app component and
 * OpusActivityComponent; create throws on null or a wrong type, then returns a SwitchingProvider.
 */
package app.injection;

import quebec.artm.chrono.ticketing.ui.opus.tutorial.TutorialFragment;

import opus.TutorialBinderModule;

import dagger.android.AndroidInjector;

public final class TutorialFragmentBinder implements TutorialBinderModule {
    public final AppComponent singletonCImpl;
    public final OpusActivityComponent fragmentCImpl;

    public TutorialFragmentBinder(AppComponent singletonCImpl, OpusActivityComponent fragmentCImpl) {
        super();
        this.singletonCImpl = singletonCImpl;
        this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public final AndroidInjector create(Object object) {
        ((TutorialFragment) object).getClass();
        // MyLocationViewHolder selects case 17, the TutorialFragment branch; with a different
        // marker the cast in inject would throw ClassCastException.
        return new SwitchingProvider(this.singletonCImpl, this.fragmentCImpl, (MyLocationViewHolder) null);
    }
}
