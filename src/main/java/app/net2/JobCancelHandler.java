/*
 * Okio timeout whose expiry cancels the given RealCall.
 */
package app.net2;

import okio.AsyncTimeout;

public final class JobCancelHandler extends AsyncTimeout {
    public final RealCall job;

    public JobCancelHandler(RealCall job) {
        super();
        this.job = job;
    }

    @Override
    public final void timedOut() {
        // Called by okio's watchdog thread when the timeout elapses, not on the caller's thread.
        this.job.cancel();
    }
}
