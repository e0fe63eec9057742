/*
 * Abstract data-binding base for the transport types screen. It holds three included bindings (a
 * flex-booking header, an empty-schedule layout and an error layout), the transport-types recycler
 * list and two public view model fields. Subclasses implement the two setViewModel overloads, one
 * per view model type.
 */
package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import evsatix.FlexViewModel;
import app.transporttypes.TransportTypesViewModel;

public abstract class TransportBaseBinding extends androidx.databinding.ViewDataBinding {

  public final HeaderCardBinding evsaTixBinding;
  public final ViewModelBinding emptyScheduleBinding;
  public final ErrorInfoBinding errorScheduleBinding;
  public final RecyclerView transportTypesList;

  public FlexViewModel scheduleViewModel;
  public TransportTypesViewModel locationViewModel;

  public TransportBaseBinding(Object component,
      View view,
      HeaderCardBinding evsaTix,
      ViewModelBinding emptySchedule,
      ErrorInfoBinding errorSchedule,
      RecyclerView transportTypesList) {
    // Four observable slots are reserved for the subclass.
    super(component, view, 4);
    this.evsaTixBinding = evsaTix;
    this.emptyScheduleBinding = emptySchedule;
    this.errorScheduleBinding = errorSchedule;
    this.transportTypesList = transportTypesList;
  }

  public abstract void setViewModel(FlexViewModel viewModel);

  public abstract void setViewModel(TransportTypesViewModel viewModel);
}
