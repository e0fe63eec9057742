package ccm.spirtech.calypsocardmanager.back.cardprocessing.exceptions;

import app.errors.NetworkErrorType;

public class NetworkException extends Exception {
    public final int serverErrorCode;
    public final NetworkErrorType networkErrorType;

    /**
     * The int is kept as serverErrorCode, and the string becomes the exception message.
     */
    public NetworkException(NetworkErrorType networkErrorType, int i, String str) {
        super(str);
        this.serverErrorCode = i;
        this.networkErrorType = networkErrorType;
    }
}
