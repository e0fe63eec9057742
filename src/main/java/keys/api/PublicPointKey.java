/*
 * A public key with domain parameters, exposing its curve point Q.
 */
package keys.api;

import curve.CurvePoint;

import java.security.PublicKey;

public interface PublicPointKey
	extends ParameterizedKey, PublicKey
{
	CurvePoint getQ();
}
