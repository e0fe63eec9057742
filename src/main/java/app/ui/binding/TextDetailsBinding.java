/*
 * Abstract binding base for an item layout with nine views and two model references, a
 * RalriVioViewModel and a RalriVioItemDataModel, whose setters a subclass must implement. It only
 * stores the views passed to its constructor and reserves no observable local field slots.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;
import ralrivio.RalriVioItemDataModel;
import ralrivio.RalriVioViewModel;

public abstract class TextDetailsBinding extends ViewDataBinding {
  public final TextView indexView;

  public final TextView nameView;

  public final TextView agencyView;

  public final View dividerView;

  public final TextView addressView;

  public final ConstraintLayout containerLayout;

  public final TextView openTextView;

  public final TextView distanceView;

  public final TextView callView;

  public RalriVioViewModel detailModel;

  public RalriVioItemDataModel itemModel;

  public TextDetailsBinding(Object _bindingComponent, View _root, TextView indexView,
      TextView nameView, TextView agencyView, View dividerView, TextView addressView,
      ConstraintLayout containerLayout, TextView openTextView, TextView distanceView,
      TextView openDescriptionView) {
    super(_bindingComponent, _root, 0);
    this.indexView = indexView;
    this.nameView = nameView;
    this.agencyView = agencyView;
    this.dividerView = dividerView;
    this.addressView = addressView;
    this.containerLayout = containerLayout;
    this.openTextView = openTextView;
    this.distanceView = distanceView;
    // The last constructor parameter, openDescriptionView, is stored as callView. The argument
    // order, not the names, decides which view each field holds.
    this.callView = openDescriptionView;
  }

  /**
   * Declared abstract, so assigning detailModel and itemModel is left to the implementing
   * subclass.
   */
  public abstract void setDetailModel(RalriVioViewModel paramRalriVioViewModel);

  public abstract void setItemModel(RalriVioItemDataModel paramRalriVioItemDataModel);
}
