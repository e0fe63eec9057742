/*
 * Holds an attribute id array and the index of its only entry; the class cannot be instantiated.
 */
package app.viewpager;

public final class ViewPagerAttrs {
  public static final int[] ViewPager2;
  public static final int ViewPager2_android_orientation = 0;

  static {
    ViewPager2 = new int[] { 16842948 };
  }

  private ViewPagerAttrs() { }
}
