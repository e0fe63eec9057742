/*
 * Holds a state flow built from Boolean.TRUE and 1. reset does nothing, and getState returns that
 * same flow.
 */
package app.challenge;

import app.constraints.ForwardingFlow;

import kotlinx.coroutines.flow.Flow;

public final class DefaultStore implements StateHolder {
	public final ForwardingFlow state = new ForwardingFlow(Boolean.TRUE, 1);

	@Override
	public void reset() { }

    @Override
	public Flow getState() {
		return state;
	}
}
