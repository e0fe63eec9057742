/*
 * AndroidInjector factory that requires a non-null NearByTypesFragment and returns a FavoriteApi
 * over the shared AppComponent. The typed null selects the constructor.
 */
package app.injection;

import nearby.NearByTypesFragment;

public final class ListItemInjectorFactory implements SearchIdleInjectorContract {

    public final AppComponent appComponent;

    public ListItemInjectorFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final dagger.android.AndroidInjector create(Object obj) {
        ((NearByTypesFragment) obj).getClass();
        return new FavoriteApi(this.appComponent, (ComponentStubG) null);
    }
}
