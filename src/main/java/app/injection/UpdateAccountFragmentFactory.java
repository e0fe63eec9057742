/*
 * For each UpdateAccountFragment, creates a new SwitchingMembersInjector backed by the
 * AppComponent given at construction.
 */
package app.injection;

import quebec.artm.chrono.ui.account.update.UpdateAccountFragment;
import dagger.android.AndroidInjector;

public final class UpdateAccountFragmentFactory implements UpdateAccountInjectorContract {
    
    public final AppComponent component;
    
    public UpdateAccountFragmentFactory(AppComponent file) {
        this.component = file;
    }
    
     @Override
    public final AndroidInjector create(Object fragment) {
      // Rejects a null or mistyped instance.
      ((UpdateAccountFragment)fragment).getClass();
      // The InlineHelpersKt-typed null passes no object; its type only picks a constructor
      // overload.
      return new SwitchingMembersInjector(component, (InlineHelpersKt)null);
    }
  }
