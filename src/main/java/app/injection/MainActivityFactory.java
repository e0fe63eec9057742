/*
 * Entry point for injecting a MainActivity: each create call yields a brand-new
 * MainActivityComponent.
 */
package app.injection;

import quebec.artm.chrono.ui.main.MainActivity;
import dagger.android.AndroidInjector;

public final class MainActivityFactory implements MainActivityContract {
    
    public final AppComponent component;
    
    public MainActivityFactory(AppComponent file) {
        this.component = file;
    }
    
     @Override
    public final AndroidInjector create(Object activity) {
      // Rejects a null or mistyped instance.
      ((MainActivity)activity).getClass();
      // A fresh MapViewModelModule and component per activity mean the memoized ticketing provider
      // inside is never shared between activity instances.
      return new MainActivityComponent(component, new MapViewModelModule(), (MainActivity)activity);
    }
  }
