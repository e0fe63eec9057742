package net.request;

import android.content.Context;

import org.json.JSONObject;

import ccm.spirtech.calypsocardmanager.back.cardprocessing.exceptions.NetworkException;

/**
 * The reload (RLHSM) server. m starts a request of a type, f sends it and returns the answer.
 */
public final class CardRequest {
    public final Context context;
    public final int kind;
    public int serverIndex;
    public String authToken;
    public String baseUrl;
    private int requestType;

    public CardRequest(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    public JSONObject m(int requestType) {
        this.requestType = requestType;
        return new JSONObject();
    }

    public JSONObject f(JSONObject request) throws NetworkException {
        return new UrlRequest(context, baseUrl).post(requestType, request);
    }
}
