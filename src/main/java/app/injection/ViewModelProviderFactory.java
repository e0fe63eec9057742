/*
 * Produces either an AccountModule profile view model or a ChronoNavigator, depending on an index
 * fixed at construction, and calls the module again on every get without caching. Index 0 reads
 * its two providers as Application and SessionManager; any other index reads them as
 * NavigationController and RemoteLogger, so callers must pair providers with the index.
 * ActivityMembersInjector wraps the navigator case in DoubleCheck and leaves the profile case
 * uncached.
 */
package app.injection;

import android.app.Application;

import javax.inject.Provider;

public final class ViewModelProviderFactory implements dagger.internal.Factory {

    public final int caseIndex;
    public final AccountModule module;
    public final Provider firstDependency;
    public final Provider secondDependency;

    public ViewModelProviderFactory(AccountModule module, Provider firstDependency, Provider secondDependency,
            int caseIndex) {
        this.caseIndex = caseIndex;
        this.module = module;
        this.firstDependency = firstDependency;
        this.secondDependency = secondDependency;
    }

    @Override
    public final Object get() {
        switch (caseIndex) {
            case 0: {
                androidx.lifecycle.ViewModel profileViewModel = this.module
                        .provideChronoProfileViewModel(
                                (Application) this.firstDependency.get(),
                                (app.dashboard.SessionManager) this.secondDependency.get());
                // A null result from the module throws NullPointerException here instead of being
                // returned.
                dagger.internal.Preconditions.checkNotNullFromProvides(profileViewModel);
                return profileViewModel;
            }
            // Any index other than 0 lands here.
            default: {
                account.ChronoNavigator navigator = this.module
                        .provideChronoNavigator((navigation.NavigationController) this.firstDependency.get(),
                                (app.logging.RemoteLogger) this.secondDependency.get());
                dagger.internal.Preconditions.checkNotNullFromProvides(navigator);
                return navigator;
            }
        }
    }
}
