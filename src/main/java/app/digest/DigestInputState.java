/*
 * Holds an input byte buffer and a position into it, and passes the boolean flag on to BaseState.
 */
package app.digest;

import app.state.BaseState;

public final class DigestInputState extends BaseState {
    public byte[] inputBuffer;
    public int inputPosition;

    public DigestInputState(final boolean z) {
        super(z);
    }
}
