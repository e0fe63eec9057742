/*
 * Turns each collected value into a Constraint and pushes it to the source. A value the state
 * reports as blocking yields ConstraintNotMet carrying the state's value; any other value yields
 * the shared ConstraintsMet instance.
 */
package ui.state;

import app.constraints.Constraint;
import app.constraints.ConstraintNotMet;
import app.constraints.ConstraintsMet;

import holders.AddressViewHolder;
import holders.BookmarkAddressClickListener;

public final class StateCollector {
    public final StateHolder state;
    public final AddressViewHolder source;
    public StateCollector(StateHolder stateHolder, AddressViewHolder addressViewHolder) {
        this.state = stateHolder;
        this.source = addressViewHolder;
    }
    public final void collect(Object obj) {
        StateHolder stateHolder = this.state;
        Constraint constraint;
        // The check runs on every collect call, so each value replaces the source's previous
        // constraint.
        if (stateHolder.isBlocking(obj)) {
            constraint = new ConstraintNotMet(stateHolder.value());
        } else {
            constraint = ConstraintsMet.INSTANCE;
        }
        ((BookmarkAddressClickListener)this.source).setValue(constraint);
    }
}
