package app.card.load;

import org.json.JSONObject;

/**
 * Represents a cached response: the response data, an optional error, and a timestamp.
 */
public final class CachedResponse {
    public Exception error;
    public JSONObject contents;
    public long timestamp;
    public JSONObject response;
}
