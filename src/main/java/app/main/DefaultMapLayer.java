/*
 * Error handler whose base is built with null and 3, and whose handleError ignores every call and
 * holder passed to it.
 */
package app.main;

import app.glide.AbstractErrorHandler;
import app.continuation.ApiCall;
import app.continuation.TaggedHolder;

public final class DefaultMapLayer extends AbstractErrorHandler {
    public DefaultMapLayer() {
        super(null, 3);
    }

    @Override
    public final void handleError(ApiCall call, TaggedHolder holder) {
    }
}
