package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.transporttypes.TransportTypesViewModel;

/**
 * Base for the transport-schedule screen: three included-layout bindings and the types list, fixed
 * at construction. The view model stays null until assigned. The flex booking's card (evsaTixBinding,
 * layout_flex_booking) is null while its binding, bound to the free-floating car share's view model,
 * is not in the build.
 */
public abstract class TransportBaseBinding extends androidx.databinding.ViewDataBinding {

  public final androidx.databinding.ViewDataBinding evsaTixBinding;
  public final ViewModelBinding emptyScheduleBinding;
  public final ErrorInfoBinding errorScheduleBinding;
  public final RecyclerView transportTypesList;

  public TransportTypesViewModel locationViewModel;

  public TransportBaseBinding(Object component,
      View view,
      androidx.databinding.ViewDataBinding evsaTix,
      ViewModelBinding emptySchedule,
      ErrorInfoBinding errorSchedule,
      RecyclerView transportTypesList) {
    super(component, view, 4);
    this.evsaTixBinding = evsaTix;
    this.emptyScheduleBinding = emptySchedule;
    this.errorScheduleBinding = errorSchedule;
    this.transportTypesList = transportTypesList;
  }

  public abstract void setViewModel(TransportTypesViewModel viewModel);
}
