/*
 * Creates a new MembersInjectorRouter for each ContactUsActivity, backed by the AppComponent given
 * at construction.
 */
package app.injection;

import quebec.artm.chrono.ui.contactus.ContactUsActivity;
import dagger.android.AndroidInjector;

public final class ContactUsActivityFactory implements MeltarioStationAvailableVehiclesFragmentSwitchMap {
    
    public final AppComponent component;
    
    public ContactUsActivityFactory(AppComponent file) {
        this.component = file;
    }
    
     @Override
    public final AndroidInjector create(Object activity) {
      // Rejects a null or mistyped instance.
      ((ContactUsActivity)activity).getClass();
      // The typed null carries no data; its type selects which constructor overload runs.
      return new MembersInjectorRouter(component, (StoreFailure)null);
    }
  }
