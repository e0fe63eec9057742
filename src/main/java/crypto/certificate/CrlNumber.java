/*
 * Holds an ASN.1 value with an integer type code that decides how it encodes: type 0 means the
 * value is a ready DER sequence, and any other type means it is a BigInteger written as an
 * INTEGER. The key constructors build a type-0 sequence of version 1, the key bytes in an OCTET
 * STRING, tagged parameters under tag 0 and an optional public key under tag 1.
 */
package crypto.certificate;

import java.math.BigInteger;

import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.util.BigIntegers;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERTaggedObject;

public final class CrlNumber extends ASN1Object {
	public final Object value;
	public int type;
	
	public CrlNumber(Object value, int type) {
		this.type = type;
		this.value = value;
    }

	 public CrlNumber(
	  BigInteger        key,
      ECDomainParameters parameters
	  )
	{
		this(key,null,parameters);
	}
	 
	 public CrlNumber(
		      BigInteger        key,
		      DERBitString  publicKey,
		      ECDomainParameters parameters
		  )
		{
			  // Without a length argument the byte array is as short as the key's magnitude
			  // allows, so it is not padded to a fixed width.
			  byte[]        bytes = BigIntegers.toUnsignedByteArray(key);

	      ASN1EncodableVector v = new ASN1EncodableVector(4);
      	      v.add(new ASN1Integer(1L));
		      v.add(new  DEROctetString(bytes));
		      v.add(new DERTaggedObject(true, 0, parameters, 0));
			
			if(publicKey != null){
				v.add(new  DERTaggedObject(true,1,publicKey,0));
			}
			
		    
		    this.type = 0;
		    this.value = new DERSequence(v);
		}


	@Override 
	public final ASN1Primitive toASN1Primitive() {
		
		switch (type) {
			// The stored object is returned as is; a value of another class would fail here with
			// ClassCastException.
			case 0: return (ASN1Sequence)value; 
			
			// Type 1 and every other non-zero type need value to be a BigInteger.
			default: return new ASN1Integer((BigInteger)value);
		}
	}
	
	@Override
	public final String toString(){
		switch(type){
		// Only type 1 gets the readable form; other types fall back to Object.toString.
		case 1: return "CRLNumber: "+(BigInteger)value;
		default: return super.toString();
		}
	}
}
