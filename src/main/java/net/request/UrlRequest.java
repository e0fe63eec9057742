/*
 * Sends one JSON POST to a card server and parses the JSON reply, reporting failures as
 * NetworkException. The URL is baseUrl with the integer request type appended. CardRequest.f and
 * ConfigRequest.fetchConfig each create a new instance for every call, so no connection or state
 * is carried between requests.
 */
package net.request;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

import ccm.spirtech.calypsocardmanager.back.cardprocessing.exceptions.NetworkException;
import app.errors.NetworkErrorType;

/**
 * Posts a JSON request to one of the card servers and reads its JSON answer. The request type is
 * the last segment of the path (base URL + type).
 */
public final class UrlRequest {
    public final Context context;
    public final String baseUrl;

    public UrlRequest(Context context, String baseUrl) {
        this.context = context;
        this.baseUrl = baseUrl;
    }

    public JSONObject post(int requestType, JSONObject body) throws NetworkException {
        HttpURLConnection connection = null;
        try {
            // This is plain concatenation, so baseUrl must already end with its separator: "base/"
            // plus 12 gives "base/12".
            connection = (HttpURLConnection) new URL(baseUrl + requestType).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            // Each limit is 15 seconds; going over either one throws SocketTimeoutException, which
            // is reported below as TIMEOUT.
            connection.setConnectTimeout(15_000);
            connection.setReadTimeout(15_000);
            connection.setRequestProperty("Content-Type", "application/json");
            // Closing the stream completes the body before getResponseCode waits for the reply.
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            int status = connection.getResponseCode();
            // Any status outside 200 to 299 fails. For example, 404 / 100 is 4. The body of an
            // error reply is never read.
            if (status / 100 != 2) {
                throw new NetworkException(NetworkErrorType.NETWORK_ERROR, status, "HTTP " + status);
            }
            // The whole reply is read in 4 KB chunks and parsed as UTF-8 JSON. An empty or
            // non-object body throws, and is reported as NETWORK_ERROR with status 0.
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                byte[] chunk = new byte[4096];
                int read;
                while ((read = in.read(chunk)) != -1) {
                    buffer.write(chunk, 0, read);
                }
                return new JSONObject(buffer.toString("UTF-8"));
            }
        } catch (NetworkException e) {
            // Rethrown unchanged so that the HTTP status set above is not replaced with 0 by the
            // catch-all below.
            throw e;
        } catch (java.net.SocketTimeoutException e) {
            throw new NetworkException(NetworkErrorType.TIMEOUT, 0, e.getMessage());
        } catch (Exception e) {
            throw new NetworkException(NetworkErrorType.NETWORK_ERROR, 0, e.getMessage());
        } finally {
            // Runs on every path, including the throw for a bad status.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
