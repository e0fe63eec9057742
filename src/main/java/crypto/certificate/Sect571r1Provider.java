/*
 * Supplies domain parameters for a binary-field curve over GF(2^571) with reduction polynomial
 * x^571 + x^10 + x^5 + x^2 + 1 and cofactor 4. createParameters builds the curve from a shared
 * constant and a hex order, decodes the base point against that same curve, and returns them with
 * no seed.
 */
package crypto.certificate;

import java.math.BigInteger;

import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.asn1.x9.X9ECParametersHolder;
import org.bouncycastle.asn1.x9.X9ECPoint;
import org.bouncycastle.math.ec.ECCurve.F2m;
import dq.Sect571Constants;

public final class Sect571r1Provider extends X9ECParametersHolder {
	@Override
	public final X9ECParameters createParameters() {
	        BigInteger a = Sect571Constants.POLYNOMIAL;
	        BigInteger b = BigInteger.valueOf(1L);
	        BigInteger n = CurveUtil.parseBigInteger("020000000000000000000000000000000000000000000000000000000000000000000000131850E1F19A63E4B391A8DB917F4138B630D84BE5D639381E91DEB45CFE778F637C1001");
	        BigInteger cofactor = BigInteger.valueOf(4L);

	        // 571 is the field degree and 2, 5, 10 the middle exponents of the reduction
	        // polynomial, given in ascending order as the constructor expects.
	        F2m ellipticcurve = new F2m(571, 2, 5, 10, a, b, n, cofactor);
	        // The point is decoded against this curve instance so its coordinates belong to the
	        // same field.
	        X9ECPoint basepoint = CurveUtil.decodeBasePoint(ellipticcurve,
	                "04026EB7A859923FBC82189631F8103FE4AC9CA2970012D5D46024804801841CA44370958493B205E647DA304DB4CEB08CBBD1BA39494776FB988B47174DCA88C7E2945283A01C89720349DC807F4FBF374F4AEADE3BCA95314DD58CEC9F307A54FFC61EFC006D8A2C9D4979C0AC44AEA74FBEBBB9F772AEDCB620B01A7BA7AF1B320430C8591984F601CD4C143EF1C7A3");

	        return new X9ECParameters(ellipticcurve, basepoint, n, cofactor, null);
	}
}
