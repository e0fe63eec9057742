/*
 * Describes one navigation step that carries a reservation id. getId supplies the action resource
 * id, and getArguments packs the id into a fresh Bundle under "reservationId". equals, hashCode
 * and toString depend only on that id, so two instances with the same id are interchangeable as
 * map keys or in comparisons.
 */
package app.meltario.station;

import android.os.Bundle;

import androidx.annotation.NonNull;

import quebec.artm.chrono.R;

import app.nav.NavArgsSource;

public final class ActionMeltarioMainToBookingDetail implements NavArgsSource {

    public final long reservationId;

    public ActionMeltarioMainToBookingDetail(long reservationId) {
        this.reservationId = reservationId;
    }

    @Override
    public int getId() {
        return R.id.action_meltario_main_to_booking_detail;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object)
            return true;
        if (!(object instanceof ActionMeltarioMainToBookingDetail))
            return false;
        ActionMeltarioMainToBookingDetail that = (ActionMeltarioMainToBookingDetail) object;
        return reservationId == that.reservationId;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
        final Bundle bundle = new Bundle();
        // The receiving screen must read the id back under this exact key.
        bundle.putLong("reservationId", reservationId);
        return bundle;
    }

    @Override
    public int hashCode() {
        // Folds the high 32 bits into the low 32, the same rule as Long.hashCode; for example, id
        // 1L<<32 hashes to 1.
        return (int) (reservationId ^ (reservationId >>> 32));
    }

    @NonNull
    @Override
    public String toString() {
        return "ActionMeltarioMainToBookingDetail(reservationId=" + reservationId + ')';
    }

}
