/*
 * Three int identifiers; loader is set in the static block, so readers load it at run time.
 */
package app.resources;

public final class MiscResources {
	public static final int anim_validated = 2131951616;
	public static final int firebase_common_keep = 2131951617;
	public static final int loader;

	static {
		loader = 2131951621;
	}

	private MiscResources() {
	}
}
