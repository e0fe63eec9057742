package keys.api;

import javax.crypto.interfaces.DHKey;

import params.DhParameters;

/**
 * Adds getParameters alongside DHKey's own getParams; the two are separate methods.
 */
public interface DhParameterizedKey extends DHKey
{
	/**
	 * Return the domain parameters associated with this key.
	 *
	 * @return given domain parameters for this key.
	 */
	DhParameters getParameters();
}
