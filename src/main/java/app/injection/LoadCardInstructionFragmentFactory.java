/*
 * Creates the injector for a LoadCardInstructionFragment as a new SwitchingProvider. It joins the
 * AppComponent with the OpusActivityComponent passed in alongside it.
 */
package app.injection;

import com.google.android.gms.internal.ads.b80;

import app.opus2.LoadCardInstructionInjectorContract;
import quebec.artm.chrono.ticketing.ui.opus.loadcardinstruction.LoadCardInstructionFragment;
import dagger.android.AndroidInjector;

public final class LoadCardInstructionFragmentFactory implements LoadCardInstructionInjectorContract {
    
    public final AppComponent component;
    
    /**
     * Every injector made by this factory shares this one OpusActivityComponent instance.
     */
    public final OpusActivityComponent fragmentModule;
    
    public LoadCardInstructionFragmentFactory(AppComponent file, OpusActivityComponent fragmentModule) {
        this.component = file;
        this.fragmentModule = fragmentModule;
    }
    
     @Override
    public final AndroidInjector create(Object fragment) {
      // Rejects a null or mistyped instance.
      ((LoadCardInstructionFragment)fragment).getClass();
      // The null argument only fixes which SwitchingProvider constructor overload applies.
      return new SwitchingProvider(component, fragmentModule, (b80)null);
    }
  }
