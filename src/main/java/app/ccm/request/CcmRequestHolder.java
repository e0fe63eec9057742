package app.ccm.request;

// Holds a request
public final class CcmRequestHolder {

    // the stored request
    public final CcmRequest request = new CcmRequest();

}
