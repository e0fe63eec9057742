package app.navigation4

import android.os.Bundle
import app.nav.NavArgsSource
import quebec.artm.chrono.R

public data class GenericGoToBixiBooking(
  public val stationId: String
) : NavArgsSource {
  override val id: Int
    get() = R.id.generic_go_to_bixi_booking

  /**
   * A new Bundle is built on every read, so callers can change it freely.
   */
  override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("stationId", this.stationId)
      return result
    }
}
