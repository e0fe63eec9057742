/*
 * Builds a new MembersInjectorRouter for each CreateAlertDialog, using the AppComponent held since
 * construction.
 */
package app.injection;

import quebec.artm.chrono.ui.alert.CreateAlertDialog;
import dagger.android.AndroidInjector;

public final class CreateAlertDialogFactory implements CreateAlertDialogInjectorContract {
    
    public final AppComponent component;
    
    public CreateAlertDialogFactory(AppComponent file) {
        this.component = file;
    }
    
     @Override
    public final AndroidInjector create(Object dialog) {
      // Rejects a null or mistyped instance.
      ((CreateAlertDialog)dialog).getClass();
      
      // Passing null typed as LocationProvider selects a constructor overload; no location
      // provider is supplied.
      return new MembersInjectorRouter(component, (LocationProvider)null);
    }
  }
