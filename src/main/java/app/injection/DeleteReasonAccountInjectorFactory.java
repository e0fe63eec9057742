/*
 * AndroidInjector factory that requires a non-null DeleteReasonAccountFragment and then returns a
 * MembersInjectorRouter over the shared AppComponent. The typed null only picks the constructor
 * overload.
 */
package app.injection;

import quebec.artm.chrono.ui.account.delete.DeleteReasonAccountFragment;

public final class DeleteReasonAccountInjectorFactory implements ViewSubcomponentBuilder {

    public final AppComponent appComponent;

    public DeleteReasonAccountInjectorFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final dagger.android.AndroidInjector create(Object obj) {
        ((DeleteReasonAccountFragment) obj).getClass();
        return new MembersInjectorRouter(this.appComponent, (BaseServiceModule) null);
    }
}
