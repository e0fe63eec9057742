/*
 * Abstract data-binding base for a disruption summary row with an icon, four texts and a public
 * Disruption field; the constructor only stores the views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.disruption.Disruption;

public abstract class SummaryItemBinding extends androidx.databinding.ViewDataBinding {

  public final ImageView iconView;
  public final TextView titleView;
  public final TextView subtitleView;
  public final TextView detailView;
  public final TextView footerView;

  public Disruption viewModel;

  public SummaryItemBinding(Object component,
      View view,
      ImageView icon,
      TextView title,
      TextView subtitle,
      TextView detail,
      TextView footer) {
    // Zero observable slots are reserved.
    super(component, view, 0);
    this.iconView = icon;
    this.titleView = title;
    this.subtitleView = subtitle;
    this.detailView = detail;
    this.footerView = footer;
  }
}
