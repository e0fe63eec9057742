/*
 * Creates the injector for a ConnectivityReceiver from the shared AppComponent, returning a new
 * MembersInjectorRouter per call.
 */
package app.injection;

import chrono.artm.quebec.chronoutils.receivers.ConnectivityReceiver;

import dagger.android.AndroidInjector;

public final class ConnectivityReceiverSubcomponentFactory implements app.di2.ConnectivityReceiverInjectorFactory {
    
    public final AppComponent component;
    
    public ConnectivityReceiverSubcomponentFactory(AppComponent file) {
        this.component = file;
    }
    
     @Override
    public final AndroidInjector create(Object receiver) {
      // Rejects a null or mistyped instance.
      ((ConnectivityReceiver)receiver).getClass();
      // No object is passed as the second argument. The cast only gives the null a static type,
      // which picks a constructor overload.
      return new MembersInjectorRouter(component, (ComponentStubA)null);
    }
  }
