package app.service;

import android.content.Context;

import app.response.ResponseHandler;

/**
 * Builds the record decoder that card transactions use.
 */
public interface ServiceProvider {
    ResponseHandler createSession(Context context);
}
