/*
 * Abstract binding for one row of opening hours, made of a day label, an hours label and a divider
 * in a ConstraintLayout. It has no observable slots and keeps its OpenHoursDataModel variable in
 * dataModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;
import ui.ralrivio.OpenHoursDataModel;

public abstract class ScheduleBindingBase extends ViewDataBinding {
  public final TextView dayText;

  public final View divider;

  public final TextView hoursText;

  public final ConstraintLayout root;

  public OpenHoursDataModel dataModel;

   public ScheduleBindingBase(final Object o, final View view,
       final TextView dayText, final View divider, final TextView hoursText,
       final ConstraintLayout root) {
    super(o, view, 0);
      this.dayText = dayText;;
      this.divider = divider;;
      this.hoursText = hoursText;;
      this.root = root;;
  }

  /**
   * Returns the stored field; whether setViewModel assigns it is left to the subclass.
   */
  public OpenHoursDataModel getViewModel() {
    return dataModel;
  }

  public abstract void setViewModel(OpenHoursDataModel viewModel);
}
