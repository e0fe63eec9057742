/*
 * Checked exception with only the implicit no-argument constructor.
 */
package ccm.spirtech.calypsocardmanager;

public class CardException extends Exception {

}
