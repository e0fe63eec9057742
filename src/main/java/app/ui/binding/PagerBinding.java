/*
 * Abstract binding that pairs a tab strip, held as the ChipFilterBinding of an included layout,
 * with a ViewPager2 in a ConstraintLayout. It stores the three references and reserves one
 * observable slot.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.databinding.ViewDataBinding;

public abstract class PagerBinding extends ViewDataBinding {
  public final ChipFilterBinding tabs;

  public final ConstraintLayout mainContainer;

  public final ViewPager2 pager;

   public PagerBinding(final Object o, final View view,
       final ChipFilterBinding tabs, final ConstraintLayout mainContainer,
       final ViewPager2 pager) {
    super(o, view, 1);
      this.tabs = tabs;;
      this.mainContainer = mainContainer;;
      this.pager = pager;;
  }
}
