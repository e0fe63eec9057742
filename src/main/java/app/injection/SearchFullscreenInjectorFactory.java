/*
 * AndroidInjector factory that requires a non-null SearchFullscreenFragment and returns a
 * FavoriteApi over the shared AppComponent. The typed null only selects the constructor overload.
 */
package app.injection;

import quebec.artm.chrono.ui.search.SearchFullscreenFragment;

public final class SearchFullscreenInjectorFactory implements TransitFareSubcomponentBuilder {

    public final AppComponent appComponent;

    public SearchFullscreenInjectorFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final dagger.android.AndroidInjector create(Object obj) {
        ((SearchFullscreenFragment) obj).getClass();
        return new FavoriteApi(this.appComponent, (ComponentStubB) null);
    }
}
