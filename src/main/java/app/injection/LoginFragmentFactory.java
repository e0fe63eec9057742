/*
 * Returns a new MembersInjectorDispatcher per LoginFragment, built on the AppComponent captured in
 * the constructor.
 */
package app.injection;

import quebec.artm.chrono.ui.account.login.LoginFragment;
import dagger.android.AndroidInjector;

public final class LoginFragmentFactory implements LoginInjectorContract {
    
    public final AppComponent component;
    
    public LoginFragmentFactory(AppComponent file) {
        this.component = file;
    }
    
     @Override
    public final AndroidInjector create(Object fragment) {
      // Rejects a null or mistyped instance.
      ((LoginFragment)fragment).getClass();
      // The LoginMarker-typed null only picks a constructor overload.
      return new MembersInjectorDispatcher(component, (LoginMarker)null);
    }
  }
