package app.injection;

import quebec.artm.chrono.ui.dralarix.detail.DralaRixDetailFragment;
import dagger.android.AndroidInjector;

/**
 * Builds the injection component for a DralaRixDetailFragment.
 */
public final class DralaRixDetailFragmentFactory implements DralaRixDetailInjectorContract {
    
    public final AppComponent component;
    
    public DralaRixDetailFragmentFactory(AppComponent file) {
        this.component = file;
    }
    
     @Override
    public final AndroidInjector create(Object fragment) {
      // Rejects a null or mistyped instance.
      ((DralaRixDetailFragment)fragment).getClass();
      // The fragment is not retained; the typed null only selects which SwitchingMembersInjector
      // constructor runs.
      return new SwitchingMembersInjector(component, (DralaRixMarker)null);
    }
  }
