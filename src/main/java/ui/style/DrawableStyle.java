/*
 * Describes a drawable's size, gravity and icon, where 0 or null counts as unset. mergeDefaults
 * fills only the unset fields from another style, so values already set win.
 */
package ui.style;

import android.graphics.drawable.Drawable;

public final class DrawableStyle {
  public int width;
  public int height;
  public int gravity;
  public Drawable icon;

  public final void mergeDefaults(ui.style.DrawableStyle defaults) {
    // Null defaults leave this style unchanged.
    if (defaults == null) {
      return;
    }
    // An explicit 0 cannot be told from unset, e.g. width 0 merged with defaults width 24 becomes
    // 24.
    if (width == 0) {
      width = defaults.width;
    }
    if (height == 0) {
      height = defaults.height;
    }
    if (gravity == 0) {
      gravity = defaults.gravity;
    }
    if (icon == null) {
      icon = defaults.icon;
    }
  }

  public DrawableStyle() {
    // do nothing
  }

  public DrawableStyle(int width, int height, int gravity, Drawable icon) {
    this.width = width;
    this.height = height;
    this.gravity = gravity;
    this.icon = icon;
  }
}
