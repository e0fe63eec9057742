/*
 * Holds three fixed integer constants; the private constructor prevents instances.
 */
package app.ui;

public final class FragmentTags {

    public static final int fragment_container_view_tag = 2131362557;
    public static final int special_effects_controller_view_tag = 2131363254;
    public static final int visible_removing_fragment_view_tag = 2131363568;

    private FragmentTags() {
    }
}
