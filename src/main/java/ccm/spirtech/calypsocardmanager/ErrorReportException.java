/*
 * Checked exception whose toString embeds its message in fixed JSON-like text.
 */
package ccm.spirtech.calypsocardmanager;

public class ErrorReportException extends Exception {

	@Override
	public final String toString() {

		return "{'XEP':'" + getMessage() + "', 'legitIds': null } ";
	}
}
