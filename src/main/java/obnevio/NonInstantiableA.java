package obnevio;

/**
 * Its public int constructor ignores the argument and delegates to the private one.
 */
public final class NonInstantiableA {
	public NonInstantiableA(int i) {
		this();
	}

	private NonInstantiableA() {}
}
