/*
 * Callback interface that takes a marker filter store and a new constraint value.
 */
package app.constraints;

import app.card.ui.MarkerFilterStoreContract;

public interface ConstraintListener {
    void onConstraintChanged(MarkerFilterStoreContract markerFilterStore, Constraint newConstraint);
}
