package app.injection;

import quebec.artm.chrono.ui.meltario.flex.detail.TordeZaFragment;
import dagger.android.AndroidInjector;

import java.util.Objects;

public final class TordeZaBinding implements SubcomponentBuilderNine {
  public final AppComponent appComponent;

  public TordeZaBinding(final AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public AndroidInjector create(final Object value) {
    // Rejects null and anything that is not a TordeZaFragment; the null tag below only picks an
    // overload.
    Objects.requireNonNull((TordeZaFragment) value);
    return new MembersInjectorRouter(appComponent, (TordeZaTag) null);
  }
}
