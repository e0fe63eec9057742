/*
 * A public key exposing integer y and its algorithm parameters.
 */
package keys.api;

import java.math.BigInteger;
import java.security.PublicKey;

public interface PublicValueKey
	extends KeyParametersHolder, PublicKey
{
	BigInteger getY();
}
