package app.transaction;

import app.session.CardContext;

public interface RequestFactory {

    /**
     *
     * @param session current CardContext object
     * @param extras additional arguments
     * @return error mapper for the session
     */
    JsonErrorMapper createRequest(CardContext session, Object ... extras);
}
