/*
 * Creates a new MembersInjectorDispatcher for each ReviewContactSheet from the stored
 * AppComponent.
 */
package app.injection;

import dagger.android.AndroidInjector;

public final class ScreenInjectorFactory implements ScreenInjectorContract {
    
    public final AppComponent component;
    
    public ScreenInjectorFactory(AppComponent file) {
        this.component = file;
    }
    
     @Override
    public final AndroidInjector create(Object sheet) {
      // Rejects a null or mistyped instance.
      ((app.review.ReviewContactSheet)sheet).getClass();
      // The StationSyncAction-typed null only selects a constructor overload.
      return new MembersInjectorDispatcher(component, (StationSyncAction)null);
    }
  }
