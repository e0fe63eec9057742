/*
 * Checked exception carrying a detail message, extended by two subclasses.
 */
package ccm.spirtech.calypsocardmanager;

public class CalypsoException extends Exception {

	public CalypsoException(String detailMessage) {
		super(detailMessage);
	}
}
