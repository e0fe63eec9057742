/*
 * Creates a new SwitchingProvider as the injector for each ReadCardInstructionFragment. It joins
 * the AppComponent and the OpusActivityComponent this factory was built with.
 */
package app.injection;

import app.opus2.ReadCardInstructionInjectorContract;
import quebec.artm.chrono.ticketing.ui.opus.readcardinstruction.ReadCardInstructionFragment;
import dagger.android.AndroidInjector;

public final class ReadCardInstructionFragmentFactory implements ReadCardInstructionInjectorContract {
    
    public final AppComponent component;
    
    /**
     * One OpusActivityComponent is shared by all injectors from this factory.
     */
    public final OpusActivityComponent fragmentModule;
    
    public ReadCardInstructionFragmentFactory(AppComponent file, OpusActivityComponent fragmentModule) {
        this.component = file;
        this.fragmentModule = fragmentModule;
    }
    
     @Override
    public final AndroidInjector create(Object fragment) {
      // Rejects a null or mistyped instance.
      ((ReadCardInstructionFragment)fragment).getClass();
      // Null typed as RouteViewHolder picks a constructor overload; no view holder is involved at
      // runtime.
      return new SwitchingProvider(component, fragmentModule, (RouteViewHolder)null);
    }
  }
