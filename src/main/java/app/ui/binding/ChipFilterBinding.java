package app.ui.binding;

import android.view.View;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import androidx.databinding.ViewDataBinding;

/**
 * Holds a chip group with an all chip, a first chip and a last chip. It declares no model field.
 */
public abstract
class ChipFilterBinding extends ViewDataBinding {

  

  public final Chip  chipAll;
  

  public final ChipGroup  chipGroup;
  

  public final Chip  chipFirst;
  

  public final Chip  chipLast;

  
  public ChipFilterBinding(Object component, View root, Chip chipAll, ChipGroup chipGroup, Chip chipFirst, Chip chipLast) {
    // 0 is passed to the base, where the other bindings pass a positive count.
    super(component, root, 0);
    this.chipAll = chipAll;
    this.chipGroup = chipGroup;
    this.chipFirst = chipFirst;
    this.chipLast = chipLast;
  }

}
