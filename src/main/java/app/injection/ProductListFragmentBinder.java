/*
 * Creates the injector for a ProductListFragment from the app component and the Opus activity
 * component; create throws on null or a wrong type, then returns a SwitchingProvider.
 */
package app.injection;

import quebec.artm.chrono.ticketing.ui.opus.products.ProductListFragment;

import opus.ProductListBinderModule;

import dagger.android.AndroidInjector;

public final class ProductListFragmentBinder implements ProductListBinderModule {
    public final AppComponent singletonCImpl;
    public final OpusActivityComponent fragmentCImpl;

    public ProductListFragmentBinder(AppComponent singletonCImpl, OpusActivityComponent fragmentCImpl) {
        super();
        this.singletonCImpl = singletonCImpl;
        this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public final AndroidInjector create(Object object) {
        ((ProductListFragment) object).getClass();
        // HeaderViewHolder selects case 14, the ProductListFragment branch, which also reads the
        // session manager from singletonCImpl; the null value itself is never read.
        return new SwitchingProvider(this.singletonCImpl, this.fragmentCImpl, (HeaderViewHolder) null);
    }
}
