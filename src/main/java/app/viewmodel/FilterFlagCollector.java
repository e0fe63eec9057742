/*
 * Collects flow values and stores each in one field of the owning FilterViewModel, then calls
 * publishState on it. The $id set at construction picks the field: 0 bixiServiceEnabled, 1
 * flexActivated, 2 stationActivated and 3 filterState. emit sends ids 0 to 2 through handleFlag
 * with a Boolean cast. Id 3 and any other id store the value as a MarkerFilter.
 */
package app.viewmodel;

import app.meltario.MarkerFilter;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class FilterFlagCollector implements FlowCollector {
  public final int $id;
  
  public final FilterViewModel owner;
  
  public FilterFlagCollector(FilterViewModel paramFilterViewModel, int paramInt) {
    this.$id = paramInt;
    this.owner = paramFilterViewModel;
  }
  
  // $id selects which owner flag this collector updates
  public final Object handleFlag(Boolean paramBoolean) {
    int i = this.$id;
    FilterViewModel filterViewModel = this.owner;
    switch (i) {
        case 0:
          filterViewModel.bixiServiceEnabled = paramBoolean;
          FilterViewModel.publishState(filterViewModel);
          return Unit.INSTANCE;
        case 1:
          filterViewModel.flexActivated = paramBoolean;
          FilterViewModel.publishState(filterViewModel);
          return Unit.INSTANCE;
        case 2:
          break;
    } 
    // Reached for id 2 and for any id other than 0 or 1.
    filterViewModel.stationActivated = paramBoolean;
    FilterViewModel.publishState(filterViewModel);
    return Unit.INSTANCE;
  }
  
  @Override
  public final Object emit(Object paramObject, Continuation paramContinuation) {
    int i = this.$id;
    FilterViewModel filterViewModel = this.owner;
    // The continuation is never used; every branch finishes at once and returns Unit.INSTANCE.
    switch (i) {
        case 0:
          return handleFlag((Boolean)paramObject);
        case 1:
          return handleFlag((Boolean)paramObject);
        case 2:
          return handleFlag((Boolean)paramObject);
        case 3:
          break;
    } 
    // Reached for id 3 and any id above 3 or below 0, so the value must be a MarkerFilter or the
    // cast throws ClassCastException.
    filterViewModel.filterState = (MarkerFilter)paramObject;
    FilterViewModel.publishState(filterViewModel);
    return Unit.INSTANCE;
  }
}
