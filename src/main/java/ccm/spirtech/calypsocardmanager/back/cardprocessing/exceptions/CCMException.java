/*
 * Checked exception that pairs a message with an integer error code for callers to inspect.
 */
package ccm.spirtech.calypsocardmanager.back.cardprocessing.exceptions;

public class CCMException extends Exception
{
	public int errorCode;

	public CCMException (String pMessage, int pErrorCode)
	{
		super (pMessage);
		errorCode = pErrorCode;
	}

	public CCMException (String pMessage)
	{
		// Leaves errorCode at its default of 0.
		super (pMessage);
	}

}
