/*
 * Describes a navigation step from the booking detail screen to the booking update screen that
 * carries one reservation id. getActionId names the navigation action, and getArguments puts the
 * id into a Bundle. Two instances are equal exactly when their ids match.
 */
package app.meltario.booking;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import quebec.artm.chrono.R;

public final class ActionBookingDetailToUpdateDirections implements NavDirections {
  public final long reservationId;

  /**
   * The id is stored as given; the class does not check its range.
   */
  public ActionBookingDetailToUpdateDirections(long reservationId) {
    this.reservationId = reservationId;
  }

  @Override
  public int getActionId() {
    return R.id.action_meltario_booking_detail_to_booking_update;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof ActionBookingDetailToUpdateDirections)) {
      return false;
    }
    ActionBookingDetailToUpdateDirections that = (ActionBookingDetailToUpdateDirections)other;
    if (this.reservationId != that.reservationId) {
      return false;
    }

    return true;
  }

  @NonNull
  @Override
  public Bundle getArguments() {
    Bundle bundle = new Bundle();
    // A receiving screen must read the id back under this exact key with getLong.
    bundle.putLong("reservationId", this.reservationId);

    return bundle;
  }

  @Override
  public int hashCode() {
    // Folds the 64-bit id into an int by XORing its high half into its low half. For example, id 5
    // gives 5, and 2^32 + 1 gives 1 XOR 1 = 0.
    return (int)(this.reservationId ^ (this.reservationId >>> 32));
  }

  @Override
  public String toString() {
    return "ActionMeltarioBookingDetailToBookingUpdate("
        + "reservationId=" + reservationId
        + ")";
  }
}
