/*
 * AndroidInjector factory that requires a non-null BookmarkListFragment and then returns a
 * MembersInjectorRouter over the shared AppComponent. The typed null only selects the constructor
 * overload.
 */
package app.injection;

import quebec.artm.chrono.ui.bookmark.list.BookmarkListFragment;

public final class BookmarkListInjectorFactory implements BookmarkListSubcomponentBuilder {

    public final AppComponent appComponent;

    public BookmarkListInjectorFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final dagger.android.AndroidInjector create(Object obj) {
        ((BookmarkListFragment) obj).getClass();
        return new MembersInjectorRouter(this.appComponent, (DisruptionRepositoryApi) null);
    }
}
