package crypto.keys;

import ap.l0_2;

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

import nq.h_2;

import org.bouncycastle.jcajce.provider.util.AsymmetricKeyInfoConverter;

import so.p_2;

import uq.a_2;
import uq.j_2;

import wn.r_2;

/**
 * Key factory that accepts only PKCS#8 specs for private keys and X.509 specs for public keys. Any
 * other spec or key class is rejected with an exception, never converted.
 */
public final class AsymmetricKeyFactory extends KeyFactorySpi
        implements AsymmetricKeyInfoConverter {

    @Override
    public final PrivateKey engineGeneratePrivate(KeySpec keySpec) throws InvalidKeySpecException {
        // Any failure while parsing the encoded bytes is rethrown as InvalidKeySpecException, with
        // the original kept as the cause.
        if (keySpec instanceof PKCS8EncodedKeySpec) {
            try {
                return this.generatePrivate(
                        p_2.A(r_2.H(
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
        // Public keys are parsed straight from the X.509 bytes, with one step fewer than the
        // private-key path.
        if (keySpec instanceof X509EncodedKeySpec) {
            try {
                return this.generatePublic(
                        l0_2.A(
                                ((X509EncodedKeySpec) keySpec).getEncoded()));
            } catch (Exception exception) {
                throw new InvalidKeySpecException(exception.toString(), exception);
            }
        }
        throw new InvalidKeySpecException("unknown key specification: "
                + keySpec + ".");
    }

    @Override
    public final KeySpec engineGetKeySpec(Key key, Class cls) throws InvalidKeySpecException {
        // A key of a known class asked for an unsupported spec class falls through to the final
        // throw below.
        if (key instanceof PrivateKeyImpl) {
            if (PKCS8EncodedKeySpec.class.isAssignableFrom(cls)) {
                return new PKCS8EncodedKeySpec(key.getEncoded());
            }
        } else if (key instanceof PublicKeyImpl) {
            if (X509EncodedKeySpec.class.isAssignableFrom(cls)) {
                return new X509EncodedKeySpec(key.getEncoded());
            }
        } else {
            throw new InvalidKeySpecException("unsupported key type: "
                    + key.getClass() + ".");
        }
        throw new InvalidKeySpecException("unknown key specification: "
                + cls + ".");
    }

    @Override
    public final Key engineTranslateKey(Key key) throws InvalidKeyException {
        // Keys already of this factory's classes are returned unchanged; no other key is
        // converted.
        if (key instanceof PrivateKeyImpl || key instanceof PublicKeyImpl) {
            return key;
        }
        throw new InvalidKeyException("unsupported key type");
    }

    @Override
    public final PrivateKey generatePrivate(p_2 privateKeyInfo) throws IOException {
        PrivateKeyImpl privateKeyImpl = new PrivateKeyImpl();
        privateKeyImpl.attributes = privateKeyInfo.d;
        privateKeyImpl.algorithmParameters = (h_2) a_2.a(privateKeyInfo);
        return privateKeyImpl;
    }

    @Override
    public final PublicKey generatePublic(l0_2 subjectPublicKeyInfo) throws IOException {
        PublicKeyImpl publicKeyImpl = new PublicKeyImpl();
        publicKeyImpl.algorithmParameters = (h_2) j_2.a(subjectPublicKeyInfo);
        return publicKeyImpl;
    }
}
