/*
 * Holds an output byte buffer and a position into it, and passes the debug flag on to BaseState.
 */
package app.digest;

import app.state.BaseState;

public final class DigestOutputState extends BaseState {
    public byte[] outputBuffer;
    public int outputPosition;

    public DigestOutputState(final boolean debug) {
        super(debug);
    }
}
