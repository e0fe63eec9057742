/*
 * An X.509 public key whose keyInfo is assigned by KeyFactoryImpl after construction. Equality and
 * hashing use the parameter id and the key bytes, the algorithm name comes from the parameter id,
 * and getEncoded rebuilds the encoding from keyInfo alone.
 */
package keys.impl;

import digest.AlgorithmNames;
import app.digest.DigestInputState;
import util.Bytes;
import java.io.IOException;
import java.security.PublicKey;
import java.util.Arrays;

import converters.PublicKeyInfoEncoder;

public final class PublicKeyImpl
	implements PublicKey
{
	/**
	 * The field is transient and skipped by serialization; it must be non-null before equals,
	 * hashCode or getAlgorithm runs.
	 */
	public transient DigestInputState keyInfo;

	public final boolean equals(Object o)
	{
		if (o == this)
		{
			return true;
		}

		if (o instanceof PublicKeyImpl)
		{
			PublicKeyImpl other = (PublicKeyImpl)o;

			return (keyInfo.parameterId == other.keyInfo.parameterId)
			&& Arrays.equals(Bytes.copy(keyInfo.keyData), Bytes.copy(other.keyInfo.keyData));
		}

		return false;
	}

	public final int hashCode()
	{
		// The hash combines the key-byte hash times 37 with the parameter id, in step with equals.
		return Bytes.hash(Bytes.copy(keyInfo.keyData)) * 37 + keyInfo.parameterId;
	}

	public final String getAlgorithm()
	{
		return AlgorithmNames.nameOf(keyInfo.parameterId);
	}

	public final String getFormat()
	{
		return "X.509";
	}

	public final byte[] getEncoded()
	{
		try
		{
			return PublicKeyInfoEncoder.encode(keyInfo).getEncoded();
		}
		catch (IOException e)
		{
			// An encoding failure gives null, not an exception.
			return null;
		}
	}
}
