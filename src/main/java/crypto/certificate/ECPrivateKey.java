/*
 * Represents an EC private key as a DER sequence: version 1, the key as a fixed-width OCTET
 * STRING, then optional explicit tags 0 (parameters) and 1 (public key). It is either built from
 * these parts or wrapped around an existing sequence by getInstance. getKey and getTaggedObject
 * then read fields back out of that one sequence, whichever way it was set.
 */
package crypto.certificate;

import java.math.BigInteger;
import java.util.Enumeration;

import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.util.BigIntegers;
import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERTaggedObject;

public final class ECPrivateKey extends ASN1Object
{
   public ASN1Sequence sequence;

   public ECPrivateKey(
      int        orderBitLength,
      BigInteger key,
      DERBitString  publicKey,
      ECDomainParameters parameters)
   {
      // Rounds the bit length up to whole bytes, e.g. 571 bits gives (571 + 7) / 8 = 72, so the
      // key is left-padded with zeros to 72 bytes.
      int           byteLength = (orderBitLength + 7) / 8;
      byte[]        bytes = BigIntegers.toUnsignedByteArray(key, byteLength);

      ASN1EncodableVector  v = new ASN1EncodableVector(4);

      v.add(new ASN1Integer(1L));
      v.add(new DEROctetString(bytes));

      // Absent parameters or public key simply drop their tagged element, so the sequence can have
      // 2, 3 or 4 elements.
      if (parameters != null) {
          v.add(new DERTaggedObject(true, 0, parameters, 0));
      }
      
      if (publicKey != null) {
          v.add(new DERTaggedObject(true, 1, publicKey, 0));
      }
      this.sequence = new DERSequence(v);
   }

   public static ECPrivateKey getInstance(
      Object  obj)
   {
      // An existing instance is returned itself, not copied.
      if (obj instanceof ECPrivateKey) {
         return (ECPrivateKey)obj;
      }

      if (obj != null) {
         // Any other non-null input is read as a sequence and wrapped as is; null input gives
         // null.
         ASN1Sequence seq = ASN1Sequence.getInstance(obj);
         ECPrivateKey privateKey = new ECPrivateKey();
         privateKey.sequence = seq;
         return privateKey;
      }

      return null;
   }

   public final BigInteger getKey()
   {
      // Relies on element 1 being the key's octet string, which holds for sequences built here;
      // signum 1 keeps a high first bit from making the key negative.
      ASN1OctetString octs = (ASN1OctetString)sequence.getObjectAt(1);

      return new BigInteger(1, octs.getOctets());
   }

   public final ASN1Primitive getTaggedObject(int tagNumber) {
	        // Scans every element in order and returns the first tagged object with the requested
	        // number, or null when none matches.
	        Enumeration objects = sequence.getObjects();
	        while (objects.hasMoreElements()) {
	            ASN1Encodable obj = (ASN1Encodable) objects.nextElement();
	            if (obj instanceof ASN1TaggedObject) {
	                ASN1TaggedObject tagObj = (ASN1TaggedObject) obj;
	                if (tagObj.getTagNumber() == tagNumber) {
	                    return tagObj.getObject().toASN1Primitive();
	                }
	            }
	        }
	        return null;
	    }
   
   @Override
   public final ASN1Primitive toASN1Primitive()
   {
      return sequence;
   }
   
   /**
    * Leaves sequence null until getInstance assigns it.
    */
   public ECPrivateKey(){
	   
   }
}
