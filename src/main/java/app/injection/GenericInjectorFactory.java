/*
 * AndroidInjector factory that requires a non-null NavigationTutorialFragment and returns a
 * FavoriteApi over the shared AppComponent. The typed null selects the constructor.
 */
package app.injection;

import app.tutorial2.NavigationTutorialFragment;

public final class GenericInjectorFactory implements GenericComponentBuilder {

    public final AppComponent appComponent;

    public GenericInjectorFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final dagger.android.AndroidInjector create(Object obj) {
        ((NavigationTutorialFragment) obj).getClass();
        return new FavoriteApi(this.appComponent, (ServiceFactoryBase) null);
    }
}
