package app.ccm.request;

import org.json.JSONObject;

/**
 * A request sent to CCM, typically a card tap or insert request
 */
public final class CcmRequest {
    /**
     * the type of requestType, ie one of
     * CcmApi's actions
     *
     */
    public int code = 901;

    /***
     * string identifier of the po that shall be handled by this requestType
     */
    public String sessionId = null;

    /**
     * the callback when result from requestType is ready
     */
    public RequestCallback callback = null;

    /**
     * parameters the type of requestType needs: ie for signTrip a parameter could be a location
     */
    public JSONObject payload = new JSONObject();

    /**
     * true if this requestType needs a card
     */
    public boolean useSession = false;

    /**
     * extra objects passed on to the transaction created for this request
     */
    public Object[] args = null;


    @Override
    public final String toString() {
        // Fixed text, so logging a request never prints poId, params or args.
        return "<CCMREQUEST>";
    }

}
