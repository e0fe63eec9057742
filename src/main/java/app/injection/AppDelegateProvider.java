/*
 * Builds one of two objects from an EvdaFenModule, chosen by the int fixed at construction. Id 0
 * produces the map NavigationStateHolder. Any other id produces the EvdaFen ViewModel, which
 * itself takes a NavigationStateHolder through its second provider.
 */
package app.injection;

import android.app.Application;

import javax.inject.Provider;

import quebec.artm.chrono.ui.evdafen.EvdaFenActivity;

public final class AppDelegateProvider implements dagger.internal.Factory {
    
    /**
     * Selects the branch in get(). It also decides what each provider must yield, since
     * firstProvider is cast to EvdaFenActivity for 0 but to Application otherwise.
     */
    public final int switchId;
    
    public final EvdaFenModule module;
    
    public final Provider firstProvider;
    
    public final Provider thirdProvider;
    
    public final Provider secondProvider;
    
    public AppDelegateProvider(EvdaFenModule module, dagger.internal.Factory firstProvider, Provider secondProvider, Provider thirdProvider, int seed) {
      this.switchId = seed;
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    };
    
     @Override
    public final Object get() {
      switch (switchId) {
        case 0: 
            app.map.element.NavigationStateHolder _navigator = module.provideMapNavigator((EvdaFenActivity) firstProvider.get(), (androidx.fragment.app.FragmentManager) secondProvider.get(), (app.navigation5.MainNavigator) thirdProvider.get());
            // A null from the module throws here instead of being handed to callers.
            dagger.internal.Preconditions.checkNotNull(_navigator);
            return _navigator;
        default: 
            androidx.lifecycle.ViewModel _temp = module.provideEvdaFenViewModel((Application)firstProvider.get(), (app.map.element.NavigationStateHolder) secondProvider.get(), (app.dashboard.LocationUseCase)thirdProvider.get());
            dagger.internal.Preconditions.checkNotNull(_temp);
            return _temp;
      }
    }
  }
