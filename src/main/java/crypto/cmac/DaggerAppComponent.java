package crypto.cmac;

import app.injection.AppComponent;
import app.injection.AppModule;
import dagger.internal.Preconditions;
import quebec.artm.chrono.CustomApplication;

/**
 * Entry point to the application's dependency graph: CustomApplication builds its AppComponent
 * here, with the modules that need the running application.
 */
public final class DaggerAppComponent {

  private DaggerAppComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private CustomApplication application;

    private Builder() {
    }

    public Builder application(CustomApplication application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    public AppComponent build() {
      Preconditions.checkBuilderRequirement(application, CustomApplication.class);
      return new AppComponent(new AppModule(application), new app.di2.AppModule());
    }
  }
}
