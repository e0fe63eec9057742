package net.request;

import android.content.Context;

/**
 * The stored value (SVD) server, reached through its urlRequest.
 */
public class ConfigRequest {
    public final Context context;
    public final int kind;
    public UrlRequest urlRequest;

    public ConfigRequest(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
