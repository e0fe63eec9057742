/*
 * A private key exposing integer x and its algorithm parameters.
 */
package keys.api;

import java.math.BigInteger;
import java.security.PrivateKey;

public interface PrivateValueKey
	extends KeyParametersHolder, PrivateKey
{
	BigInteger getX();
}
