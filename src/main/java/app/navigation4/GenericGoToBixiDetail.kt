/*
 * Navigation directions for the Bixi detail action. They pass the station id as the single string
 * argument "stationId", in a bundle rebuilt on each read.
 */
package app.navigation4

import android.os.Bundle
import androidx.navigation.NavDirections
import quebec.artm.chrono.R

public data class GenericGoToBixiDetail(
  public val stationId: String
) : NavDirections {
  override val actionId: Int
    get() = R.id.generic_go_to_bixi_detail

  override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("stationId", this.stationId)
      return result
    }
}
