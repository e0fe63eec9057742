package app.challenge;

import lm.Flow;

/**
 * Implementations expose state as a Flow. reset() may do nothing, as in DefaultStore.
 */
public interface StateHolder {
	void reset();
	Flow getState();
}
