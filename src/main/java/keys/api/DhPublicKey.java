/*
 * A Diffie-Hellman public key that also exposes its domain parameters.
 */
package keys.api;

import java.math.BigInteger;

import javax.crypto.interfaces.DHPublicKey;

public interface DhPublicKey extends DhParameterizedKey, DHPublicKey
{
	@Override
	BigInteger getY();
}
