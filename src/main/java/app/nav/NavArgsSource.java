/*
 * Contract for anything that exposes an integer id and a Bundle of arguments.
 */
package app.nav;

import android.os.Bundle;

public interface NavArgsSource {
  int getId();
  Bundle getArguments();
}
