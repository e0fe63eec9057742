/*
 * Int identifiers for array entries; two are assigned in the static block, so readers fetch them
 * at run time.
 */
package app.resources;

public final class ArrayResources {
	public static final int confirm_validation;
	public static final int terms_of_use;
	public static final int validated_trip_autosize_text_sizes = 2130903051;

	static {
		confirm_validation = 2130903044;
		terms_of_use = 2130903050;
	}

	private ArrayResources() {
	}
}
