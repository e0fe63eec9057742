/*
 * Int identifiers for font entries in ascending order. nunito_regular is assigned in the static
 * block rather than inline, so it is not a compile-time constant and is read at run time.
 */
package app.resources;

public final class FontResources {
	public static final int nunito = 2131296256;
	public static final int nunito_bold = 2131296257;
	public static final int nunito_italic = 2131296258;
	public static final int nunito_regular;
	public static final int roboto = 2131296260;
	public static final int roboto_family = 2131296261;
	public static final int roboto_italic = 2131296262;

	static {
		nunito_regular = 2131296259;
	}

	private FontResources() {
	}
}
