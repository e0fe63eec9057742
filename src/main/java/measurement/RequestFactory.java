/*
 * Static helpers around platform builders. One returns a new GetTopicsRequest.Builder. Another
 * forwards one line's bounds to CursorAnchorInfo.Builder.addVisibleLineBounds in left, top, right,
 * bottom order.
 */
package measurement;

import android.adservices.measurement.DeletionRequest;
import android.adservices.topics.GetTopicsRequest;
import android.view.inputmethod.CursorAnchorInfo;

public abstract class RequestFactory {
    public static GetTopicsRequest.Builder newGetTopicsRequestBuilder() {
        return new GetTopicsRequest.Builder();
    }

    public static void createDeletionRequestBuilder() {
        new DeletionRequest.Builder();
    }

    // Intentionally empty.
    public static void noOp() {
    }

    public static void addVisibleLineBounds(CursorAnchorInfo.Builder builder, float left, float top, float right, float bottom) {
        builder.addVisibleLineBounds(left, top, right, bottom);
    }

    // Intentionally empty.
    public static void skip() {
    }

}
