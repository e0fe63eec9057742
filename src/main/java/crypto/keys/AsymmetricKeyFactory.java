/*
 * Java security key factory backed by Bouncy Castle: it turns encoded key specs into this
 * package's PrivateKeyImpl and PublicKeyImpl, which carry a Bouncy Castle AsymmetricKeyParameter.
 * The engine methods accept only PKCS#8 specs for private keys and X.509 specs for public keys.
 * They parse the bytes into ASN.1 structures and hand them to generatePrivate or generatePublic,
 * which AsymmetricKeyInfoConverter callers can also use directly. Any parse or conversion failure
 * in the engine methods surfaces as InvalidKeySpecException with the original exception as its
 * cause.
 */
package crypto.keys;

import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;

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

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;

import org.bouncycastle.jcajce.provider.util.AsymmetricKeyInfoConverter;

import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;

import org.bouncycastle.crypto.util.PrivateKeyFactory;
import org.bouncycastle.crypto.util.PublicKeyFactory;

import org.bouncycastle.asn1.ASN1Primitive;

public final class AsymmetricKeyFactory extends KeyFactorySpi
        implements AsymmetricKeyInfoConverter {

    @Override
    public final PrivateKey engineGeneratePrivate(KeySpec keySpec) throws InvalidKeySpecException {
        if (keySpec instanceof PKCS8EncodedKeySpec) {
            // Any failure, from malformed DER to a key type PrivateKeyFactory cannot build, is
            // wrapped so callers see only InvalidKeySpecException.
            try {
                return this.generatePrivate(
                        PrivateKeyInfo.getInstance(ASN1Primitive.fromByteArray(
                                ((PKCS8EncodedKeySpec) keySpec).getEncoded())));
            } catch (Exception exception) {
                throw new InvalidKeySpecException(exception.toString(), exception);
            }
        }
        throw new InvalidKeySpecException("unsupported key specification: "
                + keySpec.getClass() + ".");
    }

    @Override
    public final PublicKey engineGeneratePublic(KeySpec keySpec) throws InvalidKeySpecException {
        if (keySpec instanceof X509EncodedKeySpec) {
            // Parsing and conversion errors are wrapped the same way as on the private path.
            try {
                return this.generatePublic(
                        SubjectPublicKeyInfo.getInstance(
                                ((X509EncodedKeySpec) keySpec).getEncoded()));
            } catch (Exception exception) {
                throw new InvalidKeySpecException(exception.toString(), exception);
            }
        }
        // Unlike the private-key message, this one prints the spec object itself rather than its
        // class.
        throw new InvalidKeySpecException("unknown key specification: "
                + keySpec + ".");
    }

    @Override
    public final KeySpec engineGetKeySpec(Key key, Class cls) throws InvalidKeySpecException {
        if (key instanceof PrivateKeyImpl) {
            // isAssignableFrom requires the requested class to be PKCS8EncodedKeySpec or a
            // subclass. Asking for KeySpec.class or X509EncodedKeySpec.class falls through to the
            // final throw.
            if (PKCS8EncodedKeySpec.class.isAssignableFrom(cls)) {
                return new PKCS8EncodedKeySpec(key.getEncoded());
            }
        } else if (key instanceof PublicKeyImpl) {
            // Same rule for public keys: only X509EncodedKeySpec or a subtype is produced.
            if (X509EncodedKeySpec.class.isAssignableFrom(cls)) {
                return new X509EncodedKeySpec(key.getEncoded());
            }
        } else {
            // Keys of any other class are rejected before the requested spec class is looked at.
            throw new InvalidKeySpecException("unsupported key type: "
                    + key.getClass() + ".");
        }
        throw new InvalidKeySpecException("unknown key specification: "
                + cls + ".");
    }

    @Override
    public final Key engineTranslateKey(Key key) throws InvalidKeyException {
        // The package's own key types are returned as the same instance. Keys of any other class
        // are rejected, not converted.
        if (key instanceof PrivateKeyImpl || key instanceof PublicKeyImpl) {
            return key;
        }
        throw new InvalidKeyException("unsupported key type");
    }

    @Override
    public final PrivateKey generatePrivate(PrivateKeyInfo privateKeyInfo) throws IOException {
        PrivateKeyImpl privateKeyImpl = new PrivateKeyImpl();
        // Keeps the optional PKCS#8 attributes alongside the parsed parameters; the public path
        // has no attributes to copy.
        privateKeyImpl.attributes = privateKeyInfo.getAttributes();
        // PrivateKeyFactory chooses the parameter type from the algorithm identifier inside the
        // info, so this factory is not tied to a single algorithm.
        privateKeyImpl.algorithmParameters = (AsymmetricKeyParameter) PrivateKeyFactory.createKey(privateKeyInfo);
        return privateKeyImpl;
    }

    @Override
    public final PublicKey generatePublic(SubjectPublicKeyInfo subjectPublicKeyInfo) throws IOException {
        PublicKeyImpl publicKeyImpl = new PublicKeyImpl();
        // PublicKeyFactory likewise picks the parameter type from the algorithm identifier in the
        // SubjectPublicKeyInfo.
        publicKeyImpl.algorithmParameters = (AsymmetricKeyParameter) PublicKeyFactory.createKey(subjectPublicKeyInfo);
        return publicKeyImpl;
    }
}
