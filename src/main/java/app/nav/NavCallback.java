/*
 * Single-method callback that receives the controller, the destination and the argument Bundle.
 */
package app.nav;

import android.os.Bundle;

public interface NavCallback {
  void onNavigate(
    NavController controller,
    NavDestination destination,
    Bundle args
  );
}
