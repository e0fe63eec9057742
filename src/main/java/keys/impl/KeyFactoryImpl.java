/*
 * Converts encoded key specs to key objects and back for a JCA KeyFactory. Private keys arrive as
 * PKCS#8 bytes: they are read by EncodedKeyReader, parsed into PrivateKeyInfo and passed to
 * generatePrivate, which fills a PrivateKeyImpl with the attributes and the converted key data.
 * Public keys arrive as X.509 bytes and go through SubjectPublicKeyInfo to generatePublic and a
 * PublicKeyImpl. engineGetKeySpec and engineTranslateKey accept only these two key classes.
 */
package keys.impl;

import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import app.digest.DigestInputState;
import app.digest.DigestOutputState;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactorySpi;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import org.bouncycastle.jcajce.provider.util.AsymmetricKeyInfoConverter;

import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;

import converters.PrivateKeyConverter;
import converters.PublicKeyConverter;

import encoding.EncodedKeyReader;

public final class KeyFactoryImpl
	extends KeyFactorySpi
	implements AsymmetricKeyInfoConverter
{
	@Override
	public final PrivateKey engineGeneratePrivate(KeySpec keySpec) throws InvalidKeySpecException
	{
		// Only PKCS#8 specs are accepted, so an X.509 spec passed here is rejected with its class
		// named.
		if (!(keySpec instanceof PKCS8EncodedKeySpec))
		{
			throw new InvalidKeySpecException("Unsupported key specification: " + keySpec.getClass() + ".");
		}

		byte[] keyBytes = ((PKCS8EncodedKeySpec)keySpec).getEncoded();

		try
		{
			// Any failure in reading, parsing or the cast inside generatePrivate is rethrown as
			// InvalidKeySpecException carrying the original exception's toString text.
			return generatePrivate(PrivateKeyInfo.getInstance(EncodedKeyReader.read(keyBytes)));
		}
		catch (Exception e)
		{
			throw new InvalidKeySpecException(e.toString());
		}

	}

	@Override
	public final PublicKey engineGeneratePublic(KeySpec keySpec) throws InvalidKeySpecException
	{
		if (!(keySpec instanceof X509EncodedKeySpec))
		{
			throw new InvalidKeySpecException("Unknown key specification: " + keySpec + ".");
		}

		try
		{
			// The encoded bytes go straight to SubjectPublicKeyInfo, without the EncodedKeyReader
			// step that the private path uses.
			return generatePublic(SubjectPublicKeyInfo.getInstance(((X509EncodedKeySpec)keySpec).getEncoded()));
		}
		catch (Exception e)
		{
			throw new InvalidKeySpecException(e.toString());
		}
	}

	@Override
	public final KeySpec engineGetKeySpec(Key key, Class aClass) throws InvalidKeySpecException
	{
		// A known key class asked for a spec it cannot produce falls through to the final throw,
		// while an unknown key class fails first.
		if (key instanceof PrivateKeyImpl)
		{
			// This matches PKCS8EncodedKeySpec or a subclass, so a request for plain KeySpec.class
			// falls through to the error.
			if (PKCS8EncodedKeySpec.class.isAssignableFrom(aClass))
			{
				return new PKCS8EncodedKeySpec(key.getEncoded());
			}
		}
		else if (key instanceof PublicKeyImpl)
		{
			if (X509EncodedKeySpec.class.isAssignableFrom(aClass))
			{
				return new X509EncodedKeySpec(key.getEncoded());
			}
		}
		else
		{
			throw new InvalidKeySpecException("Unsupported key type: " + key.getClass() + ".");
		}

		throw new InvalidKeySpecException("Unknown key specification: " + aClass + ".");

	}

	@Override
	public final Key engineTranslateKey(Key key) throws InvalidKeyException
	{
		// Keys of these two classes are returned unchanged; keys of any other class are rejected,
		// not converted.
		if (key instanceof PrivateKeyImpl || key instanceof PublicKeyImpl)
		{
			return key;
		}

		throw new InvalidKeyException("Unsupported key type");
	}

	@Override
	public final PrivateKey generatePrivate(PrivateKeyInfo keyInfo)
		throws IOException
	{
		PrivateKeyImpl privKey = new PrivateKeyImpl();

		privKey.attributes = keyInfo.getAttributes();
		// PrivateKeyConverter must return a DigestOutputState; otherwise a ClassCastException
		// follows, which engineGeneratePrivate turns into InvalidKeySpecException.
		privKey.keyInfo = (DigestOutputState)PrivateKeyConverter.convert(keyInfo);

		return privKey;
	}

	@Override
	public final PublicKey generatePublic(SubjectPublicKeyInfo aKeyInfo)
		throws IOException
	{
		PublicKeyImpl pubKey = new PublicKeyImpl();

		// Public keys get no attribute set; the converter result must be a DigestInputState.
		pubKey.keyInfo = (DigestInputState)PublicKeyConverter.convert(aKeyInfo);

		return pubKey;
	}

}
