package obnevio;

/**
 * Its public int constructor ignores the argument and delegates to the private one.
 */
public final class NonInstantiableB {
	public NonInstantiableB(int i) {
		this();
	}

	private NonInstantiableB() {}
}
