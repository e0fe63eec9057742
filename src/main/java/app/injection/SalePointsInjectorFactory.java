/*
 * AndroidInjector factory that requires a non-null SalePointsFragment and returns a FavoriteApi
 * over the shared AppComponent. The typed null only selects the constructor overload.
 */
package app.injection;

import quebec.artm.chrono.ui.salepoints.list.SalePointsFragment;

public final class SalePointsInjectorFactory implements ComponentBuilderEight {

    public final AppComponent appComponent;

    public SalePointsInjectorFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final dagger.android.AndroidInjector create(Object obj) {
        ((SalePointsFragment) obj).getClass();
        return new FavoriteApi(this.appComponent, (BaseFragmentModule) null);
    }
}
