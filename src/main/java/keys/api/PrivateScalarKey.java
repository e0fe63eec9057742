/*
 * A private key with domain parameters, exposing its integer d.
 */
package keys.api;

import java.math.BigInteger;
import java.security.PrivateKey;

public interface PrivateScalarKey
	extends ParameterizedKey, PrivateKey
{
	BigInteger getD();
}
