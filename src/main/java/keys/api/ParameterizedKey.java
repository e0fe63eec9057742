package keys.api;

import params.KeyDomainParameters;

/**
 * A key that exposes its domain parameters.
 */
public interface ParameterizedKey
{
	/**
	 * Both the scalar and the point key interfaces inherit this accessor.
	 */
	KeyDomainParameters getParameters();
}
