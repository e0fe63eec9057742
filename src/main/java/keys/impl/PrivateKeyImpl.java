/*
 * A PKCS#8 private key whose fields are assigned by KeyFactoryImpl after construction. Equality
 * and hashing use the parameter id and the key bytes, the algorithm name comes from the parameter
 * id, and the encoding is rebuilt from both fields.
 */
package keys.impl;

import converters.PrivateKeyInfoEncoder;
import digest.AlgorithmNames;
import app.digest.DigestOutputState;
import util.Bytes;
import java.io.IOException;
import java.security.PrivateKey;
import java.util.Arrays;

import encoding.AttributeSet;

public final class PrivateKeyImpl
	implements PrivateKey
{
	/**
	 * Both fields are transient, so Java serialization drops them. keyInfo must be set before
	 * equals, hashCode or getAlgorithm is called.
	 */
	public transient DigestOutputState keyInfo;
	public transient AttributeSet attributes;

	public final boolean equals(Object o)
	{
		if (o == this)
		{
			return true;
		}

		if (o instanceof PrivateKeyImpl)
		{
			PrivateKeyImpl other = (PrivateKeyImpl)o;

			// Two keys are equal when their parameter ids match and their key byte arrays hold the
			// same contents.
			return (keyInfo.parameterId == other.keyInfo.parameterId)
			&& Arrays.equals(Bytes.copy(keyInfo.keyData), Bytes.copy(other.keyInfo.keyData));
		}

		return false;
	}

	public final int hashCode()
	{
		return Bytes.hash(Bytes.copy(keyInfo.keyData)) * 37 + keyInfo.parameterId;
	}

	public final String getAlgorithm()
	{
		return AlgorithmNames.nameOf(keyInfo.parameterId);
	}

	public final String getFormat()
	{
		return "PKCS#8";
	}

	public final byte[] getEncoded()
	{
		try
		{
			return PrivateKeyInfoEncoder.encode(keyInfo, attributes).getEncoded();
		}
		catch (IOException e)
		{
			// An encoding failure gives null instead of an exception.
			return null;
		}
	}
}
