/*
 * Lifecycle implementation whose start and stop calls do nothing.
 */
package decoding;

import app.decode.Lifecycle;

public final class NoopCallbacks implements Lifecycle {
  @Override
  public void start() {
  }

  @Override
  public void stop() {
  }
}
