/*
 * Supplies a new MembersInjectorDispatcher per ReviewLikeAppSheet, backed by the stored
 * AppComponent.
 */
package app.injection;

import dagger.android.AndroidInjector;

public final class ServiceInjectorFactory implements ServiceModuleContract {
    
    public final AppComponent component;
    
    public ServiceInjectorFactory(AppComponent file) {
        this.component = file;
    }
    
     @Override
    public final AndroidInjector create(Object sheet) {
      // Rejects a null or mistyped instance.
      ((app.review.ReviewLikeAppSheet)sheet).getClass();
      // The null cast to ServiceMarker carries no value; it only picks a constructor overload.
      return new MembersInjectorDispatcher(component, (ServiceMarker)null);
    }
  }
