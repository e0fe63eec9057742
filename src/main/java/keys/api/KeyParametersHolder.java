package keys.api;

/**
 * KeyParametersHolder holds a reference to the algorithm parameters that the key belongs to.
 */
public interface KeyParametersHolder
{
	/**
	 * KeyParameters is a different type from the KeyDomainParameters returned by ParameterizedKey.
	 */
	KeyParameters getParameters();
}
