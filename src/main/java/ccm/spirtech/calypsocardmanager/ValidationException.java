/*
 * CalypsoException subtype that only forwards a detail message.
 */
package ccm.spirtech.calypsocardmanager;

public class ValidationException extends CalypsoException {

	public ValidationException(String detailMessage) {
		super(detailMessage);
	}

}
