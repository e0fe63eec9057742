/*
 * CalypsoException with a null message, constructible only from its package or subclasses.
 */
package ccm.spirtech.calypsocardmanager;

public class UnknownCalypsoException extends CalypsoException {

	protected UnknownCalypsoException() {
		super(null);
	}
}
