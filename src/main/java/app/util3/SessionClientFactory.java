/*
 * Implements ServiceProvider by building a new SessionClient for the given Context on each
 * createSession call, with nothing cached between calls.
 */
package app.util3;

import android.content.Context;

import app.response.ResponseHandler;
import app.service.ServiceProvider;

import mapcore.SessionClient;

public final class SessionClientFactory implements ServiceProvider {
    public SessionClientFactory() {

    }

    @Override
    public final ResponseHandler createSession(Context context) {
        return new SessionClient(context);
    }
}
