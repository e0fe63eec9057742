/*
 * Turns a CreateAccountFragment into a fresh MembersInjectorRouter built on the stored
 * AppComponent.
 */
package app.injection;

import quebec.artm.chrono.ui.account.create.CreateAccountFragment;
import dagger.android.AndroidInjector;

public final class CreateAccountFragmentFactory implements CreateAccountInjectorContract {
    
    public final AppComponent component;
    
    public CreateAccountFragmentFactory(AppComponent file) {
        this.component = file;
    }
    
     @Override
    public final AndroidInjector create(Object fragment) {
      // Rejects a null or mistyped instance.
      ((CreateAccountFragment)fragment).getClass();
      // The null cast to CreateAccountMarker only chooses the router's constructor overload; no
      // marker object exists at runtime.
      return new MembersInjectorRouter(component, (CreateAccountMarker)null);
    }
  }
