package ccm.spirtech.calypsocardmanager.back.cardprocessing.exceptions;

import app.errors.NetworkErrorType;

public class NetworkException extends Exception {
    public final int code;
    public final NetworkErrorType errorType;

    /**
     * The int is kept as code, and the string becomes the exception message.
     */
    public NetworkException(NetworkErrorType networkErrorType, int i, String str) {
        super(str);
        this.code = i;
        this.errorType = networkErrorType;
    }
}
