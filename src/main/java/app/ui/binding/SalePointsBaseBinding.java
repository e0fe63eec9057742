/*
 * Abstract base for the sale point list binding. It stores six view references and a
 * RalriVioViewModel variable, and reserves four observable slots, which SalePointsBinding fills
 * with four LiveData.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;
import ralrivio.RalriVioViewModel;

public abstract class SalePointsBaseBinding extends ViewDataBinding {
  public RalriVioViewModel viewModel;

  public final ImageButton backButton;

  public final RecyclerView recyclerView;

  public final ComposeView searchView;

  public final TextView counterText;

  public final TextView subtitle;

  public final TextView title;

   /**
    * The argument order differs from the field order: callers pass title, subtitle, list, counter,
    * back button, then search view.
    */
   public SalePointsBaseBinding(final Object o, final View view,
       final TextView title, final TextView subtitle,
       final RecyclerView recyclerView, final TextView counterText,
       final ImageButton backButton, final ComposeView searchView) {
    super(o, view, 4);
      this.title = title;;
      this.subtitle = subtitle;;
      this.recyclerView = recyclerView;;
      this.counterText = counterText;;
      this.backButton = backButton;;
      this.searchView = searchView;;
  }
}
