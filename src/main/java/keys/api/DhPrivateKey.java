/*
 * A Diffie-Hellman private key that also exposes its domain parameters.
 */
package keys.api;

import java.math.BigInteger;

import javax.crypto.interfaces.DHPrivateKey;

public interface DhPrivateKey extends DhParameterizedKey, DHPrivateKey
{
	@Override
	BigInteger getX();
}
