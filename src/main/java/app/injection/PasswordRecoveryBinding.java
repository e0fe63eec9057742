/*
 * Builds the member injector for a PasswordRecoveryFragment from the app component alone, routing
 * through MembersInjectorDispatcher rather than MembersInjectorRouter.
 */
package app.injection;

import quebec.artm.chrono.ui.account.recoveryPassword.PasswordRecoveryFragment;
import dagger.android.AndroidInjector;

import java.util.Objects;

public final class PasswordRecoveryBinding implements OpusInjectorContract {
  public final AppComponent appComponent;

  public PasswordRecoveryBinding(final AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public AndroidInjector create(final Object value) {
    // The cast rejects other types and requireNonNull rejects null; the fragment is not used
    // further.
    Objects.requireNonNull((PasswordRecoveryFragment) value);
    // The null PasswordRecoveryTag only picks the overload.
    return new MembersInjectorDispatcher(appComponent, (PasswordRecoveryTag) null);
  }
}
