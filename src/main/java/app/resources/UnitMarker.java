/*
 * Stateless marker type whose int constructor argument is ignored; instances carry no data.
 */
package app.resources;

public final class UnitMarker {
	private UnitMarker() {
	}

	public UnitMarker(int marker) {
		this();
	}
}
