package net.request;

import android.content.Context;

import org.json.JSONObject;

import ccm.spirtech.calypsocardmanager.back.cardprocessing.exceptions.NetworkException;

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

    /** The server's configuration, unless the one of version etag (already held) is current. */
    public JSONObject fetchConfig(int etag) throws NetworkException {
        return new UrlRequest(context, urlRequest.baseUrl + "config/").post(etag, new JSONObject());
    }
}
