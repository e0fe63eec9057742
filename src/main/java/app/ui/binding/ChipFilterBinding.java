package app.ui.binding;

import android.view.View;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import androidx.databinding.ViewDataBinding;

/**
 * The home sheet's tabs: the chip group and its favourites, nearby and transport type chips (the
 * names the main screen's fragments read). It declares no model field.
 */
public abstract
class ChipFilterBinding extends ViewDataBinding {

  

  public final Chip  favoriteTab;
  

  public final ChipGroup  chipGroup;
  

  public final Chip  nearByTab;
  

  public final Chip  transportTypeTab;

  
  public ChipFilterBinding(Object component, View root, Chip chipAll, ChipGroup chipGroup, Chip chipFirst, Chip chipLast) {
    // 0 is passed to the base, where the other bindings pass a positive count.
    super(component, root, 0);
    this.favoriteTab = chipAll;
    this.chipGroup = chipGroup;
    this.nearByTab = chipFirst;
    this.transportTypeTab = chipLast;
  }

}
