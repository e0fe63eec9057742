/*
 * Dagger provider that returns one of two CreateBookmarkModule bindings. The id picks the binding:
 * a map navigator for 0, and a location view model factory for anything else. Both paths share the
 * same three providers, and each get call reads them again, so nothing is cached.
 */
package app.injection;

import android.app.Application;

import app.map.element.NavigationStateHolder;
import app.navigation5.MainNavigator;
import quebec.artm.chrono.ui.bookmark.create.CreateBookmarkActivity;
import app.dashboard.LocationUseCase;

import javax.inject.Provider;

/**
 * The providers change type with id. For 0 they must yield CreateBookmarkActivity,
 * androidx.fragment.app.FragmentManager and MainNavigator. For any other id they must yield Application,
 * NavigationStateHolder and LocationUseCase.
 */
public final class BookmarkProviderFactory implements dagger.internal.Factory {

    public final int id;
    public final CreateBookmarkModule module;
    public final Provider hostProvider;
    public final Provider navigationProvider;
    public final Provider dependencyProvider;

    /**
     * The id is fixed at construction, so one instance always takes the same branch of get.
     */
    public BookmarkProviderFactory(CreateBookmarkModule module, Provider hostProvider, Provider navigationProvider, Provider dependencyProvider, int id) {
        this.id = id;
        this.module = module;
        this.hostProvider = hostProvider;
        this.navigationProvider = navigationProvider;
        this.dependencyProvider = dependencyProvider;
    }

    /**
     * Casts each provider value before calling the module; a provider of the wrong type for a
     * non-zero id throws ClassCastException here.
     */
    private androidx.lifecycle.ViewModel createLocationViewModelFactory() {
        return this.module.provideCreateBookmarkLocationViewModelFactory((Application) this.hostProvider.get(), (NavigationStateHolder) this.navigationProvider.get(), (LocationUseCase) this.dependencyProvider.get());
    }

    /**
     * Used only for id 0; the three provider values are cast to the activity, fragment manager and
     * navigator that the module method expects.
     */
    private NavigationStateHolder createMapNavigator() {
        return this.module.provideCreateBookmarkMapNavigator((CreateBookmarkActivity) this.hostProvider.get(), (androidx.fragment.app.FragmentManager) this.navigationProvider.get(), (MainNavigator) this.dependencyProvider.get());
    }

    @Override
    public final Object get() {
        Object instance;
        switch (this.id) {
            case 0:
                instance = createMapNavigator();
                break;
            // Every id other than 0, for example 1 or -1, takes this branch.
            default:
                instance = createLocationViewModelFactory();
                break;
        }
        // Throws if the chosen module method returned null, so get never hands null to the graph.
        dagger.internal.Preconditions.checkNotNullFromProvides(instance);
        return instance;
    }
}
