/*
 * orderSummary returns a fresh DefaultNavTask built with "DEFAULT" on each call, and the @Inject
 * constructor lets Dagger create the class.
 */
package app.navigation2;

import app.navigation.DefaultNavTask;
import app.navigation.NavigationTaskFactory;

import javax.inject.Inject;

public final class DefaultSettingsProvider implements NavigationTaskFactory {
   @Override
   public final DefaultNavTask orderSummary() {
     return new DefaultNavTask("DEFAULT");
  }
  
  @Inject
  public DefaultSettingsProvider() {}
}
