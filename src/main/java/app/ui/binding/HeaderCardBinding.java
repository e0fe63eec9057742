/*
 * Holds a header card's layout, image, title, divider and subtitle as final fields. It also has
 * two model fields, which subclasses fill through the two abstract setters, where the binding work
 * happens.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import evsatix.FlexViewModel;
import talrozo.EvsaTixDataModel;
import androidx.databinding.ViewDataBinding;

public abstract
class HeaderCardBinding extends ViewDataBinding {

  

  public final ConstraintLayout  headerLayout;
  

  public final ImageView  headerImage;
  

  public final TextView  headerTitle;
  

  public final View  headerDivider;
  

  public final TextView  headerSubtitle;
  

  /**
   * Both model fields start null, and the constructor leaves them unset.
   */
  public FlexViewModel firstViewModel;
  

  public EvsaTixDataModel secondViewModel;

  
  public HeaderCardBinding(Object component, View root, ConstraintLayout headerLayout, ImageView headerImage, TextView headerTitle, View headerDivider, TextView headerSubtitle
  ) {
    // The base class is told to track two observable local fields.
    super(component, root, 2);
    this.headerLayout = headerLayout;
    this.headerImage = headerImage;
    this.headerTitle = headerTitle;
    this.headerDivider = headerDivider;
    this.headerSubtitle = headerSubtitle;
  }

  public abstract void setFirstModel(FlexViewModel firstViewModel);
  public abstract void setSecondModel(EvsaTixDataModel secondViewModel);
}
