/*
 * NavController subclass that only forwards the Context to its superclass constructor.
 */
package app.nav;

import android.content.Context;

public final class NavHostFragment2 extends NavController {
  public NavHostFragment2(Context context) {
    super(context);
  }
}
