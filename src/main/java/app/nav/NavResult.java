/*
 * Immutable pair of a result id and the Bundle of data returned with it.
 */
package app.nav;

import android.os.Bundle;

public final class NavResult {
  public final int resultId;
  public final Bundle resultData;

  public NavResult(int resultId, Bundle resultData) {
    this.resultId = resultId;
    this.resultData = resultData;
  }
}
