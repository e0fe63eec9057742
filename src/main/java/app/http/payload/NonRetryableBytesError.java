package app.http.payload;

import util.Bytes;
import api.ApiError;

/** Non-retryable error that keeps its own copy of the payload bytes. */
public final class NonRetryableBytesError extends ApiError {
    public final byte[] payload;

    public NonRetryableBytesError(String name, byte[] payload){
        // Differs from RetryableBytesError only in passing false here.
        super(1, false, name);
        this.payload = Bytes.copy(payload);
    }
}
