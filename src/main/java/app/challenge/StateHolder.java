package app.challenge;

import kotlinx.coroutines.flow.Flow;

/**
 * Contract for objects that can reset and expose their state Flow.
 */
public interface StateHolder {
	void reset();
	Flow getState();
}
