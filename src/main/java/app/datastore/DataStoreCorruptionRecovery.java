/*
 * Corruption handler that recovers nothing: it rethrows the given CorruptionException unchanged,
 * so the caller of handleCorruption sees the original exception.
 */
package app.datastore;

import androidx.datastore.core.CorruptionException;

import app.flow4.CorruptionHandler;

public final class DataStoreCorruptionRecovery implements CorruptionHandler {
    @Override
    public Object handleCorruption(CorruptionException corruptionException) {
        try {
            throw corruptionException;
        } catch (Throwable thrown) {
            // The helper always throws, so this throw is never reached; it only lets the catch
            // block end without a return.
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows the checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable escapes as-is.
        throw (T) thrown;
    }
}
