package app.http.payload;

import util.Bytes;
import api.ApiError;

/** Retryable error that keeps its own copy of the payload bytes. */
public final class RetryableBytesError extends ApiError {
    /**
     * The field is final, but anyone holding this reference can still change the array's contents.
     */
    public final byte[] payload;

    public RetryableBytesError(String name, byte[] payload){
        super(1, true, name);
        this.payload = Bytes.copy(payload);
    }
}
