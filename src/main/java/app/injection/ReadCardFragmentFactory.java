/*
 * Creates injectors for ReadCardFragment by pairing the AppComponent with an
 * OpusActivityComponent, both fixed at construction.
 */
package app.injection;

import app.opus2.ReadCardInjectorContract;
import quebec.artm.chrono.ticketing.ui.opus.readcard.ReadCardFragment;
import dagger.android.AndroidInjector;

public final class ReadCardFragmentFactory implements ReadCardInjectorContract {
    
    public final AppComponent component;
    
    /**
     * Every injector this factory returns shares this OpusActivityComponent instance.
     */
    public final OpusActivityComponent fragmentModule;
    
    public ReadCardFragmentFactory(AppComponent file, OpusActivityComponent fragmentModule) {
        this.component = file;
        this.fragmentModule = fragmentModule;
    }
    
     @Override
    public final AndroidInjector create(Object fragment) {
      // Rejects a null or mistyped instance.
      ((ReadCardFragment)fragment).getClass();
      // The ReadCardMarker-typed null carries nothing; it only selects the SwitchingProvider
      // constructor overload.
      return new SwitchingProvider(component, fragmentModule, (ReadCardMarker)null);
    }
  }
