/*
 * AndroidInjector factory for AccountActivity. The cast rejects any other type, and getClass makes
 * a null argument throw. It then builds an AppService from the shared AppComponent, a new
 * AccountModule, the activity and 0.
 */
package app.injection;

import quebec.artm.chrono.ui.account.AccountActivity;

public final class AccountActivityInjectorFactory implements FeedInjectorContract {

    public final AppComponent appComponent;

    public AccountActivityInjectorFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final dagger.android.AndroidInjector create(Object obj) {
        AccountActivity accountActivity = (AccountActivity) obj;
        accountActivity.getClass();
        return new AppService(this.appComponent, new AccountModule(), accountActivity, 0);
    }
}
