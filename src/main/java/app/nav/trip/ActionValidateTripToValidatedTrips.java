/*
 * Describes one navigation step that carries a transit fare id. The constructor reads the action
 * id once from ResourceIds, and getId returns it. getArguments packs the fare id into a fresh
 * Bundle under "transitFareId". equals and hashCode use only the fare id, so actionId plays no
 * part in equality.
 */
package app.nav.trip;

import android.os.Bundle;

import androidx.annotation.NonNull;

import app.nav.NavArgsSource;

import app.resources.ResourceIds;

public final class ActionValidateTripToValidatedTrips implements NavArgsSource {

    public final long transitFareId;
    public final int actionId;

    public ActionValidateTripToValidatedTrips(long transitFareId) {
        this.transitFareId = transitFareId;
        this.actionId = ResourceIds.action_validateTripFragment_to_validatedTripsFragment;
    }

    @Override
    public int getId() {
        return actionId;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object)
            return true;
        if (!(object instanceof ActionValidateTripToValidatedTrips))
            return false;
        ActionValidateTripToValidatedTrips that = (ActionValidateTripToValidatedTrips) object;
        return transitFareId == that.transitFareId;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
        final Bundle bundle = new Bundle();
        // The receiving screen must read the fare id back under this exact key.
        bundle.putLong("transitFareId", transitFareId);
        return bundle;
    }

    @Override
    public int hashCode() {
        // Same fold as Long.hashCode; for example, fare id 5 hashes to 5 because its high 32 bits
        // are zero.
        return (int) (transitFareId ^ (transitFareId >>> 32));
    }

    @NonNull
    @Override
    public String toString() {
        return "ActionValidateTripFragmentToValidatedTripsFragment(transitFareId=" + transitFareId + ')';
    }

}
