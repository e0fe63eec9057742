/*
 * Stateless marker type; its public constructor ignores the int and delegates to the private one.
 */
package app.resources;

public final class NoArgMarker {
	private NoArgMarker() {
	}

	public NoArgMarker(int marker) {
		this();
	}
}
