package app.map.markers;

import app.map.element.MarkerElement;
import app.map.element.UpdateRequest;

import app.meltario.MarkerFilter;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Flow collector for MarkerMapViewModel.
 *
 * Mode 0 receives a new marker filter and republishes the markers with updated visibility;
 * any other mode receives a new item list and restarts the update job.
 */
public final class MapLayerEmitter implements FlowCollector {
    /**
     * 0 selects the filter branch; any other value selects the item-list branch.
     */
    public final int mode;
    public final MarkerMapViewModel state;
    
    public MapLayerEmitter(MarkerMapViewModel state, int mode) {
        this.mode = mode;
        this.state = state;
    }
    
    @Override
    public final Object emit(Object value, Continuation context) {
        switch (mode) {
            case 0:
                {
                    // The filter must be stored before the loop below, which reads
                    // state.displayOptions for every marker.
                    state.displayOptions = (MarkerFilter) value;
                    state.startCollecting();
                    
                    // Apply visibility rules based on filters
                    List<MarkerElement> updatedMarkers = new ArrayList<>(state.mapElements.size());
                    for (MarkerElement marker : state.mapElements) {
                        // Check category-specific filters
                        boolean shouldShow = switch (marker.getMapElementCategory()) {
                            case BIXI -> state.displayOptions.bixiEnabled;
                            case BUS -> state.displayOptions.busEnabled;
                            case MELTARIO_STATION, MELTARIO_STATION_HIGHLIGHT -> state.displayOptions.meltarioStationEnabled;
                            case FLEX, FLEX_HIGHLIGHT -> state.displayOptions.flexEnabled;
                            case METRO -> state.displayOptions.metroEnabled;
                            case REM -> state.displayOptions.remEnabled;
                            case TRAIN -> state.displayOptions.trainEnabled;
                            case SHUTTLE -> state.displayOptions.shuttleEnabled;
                            case SALE_POINT, SALE_POINT_HIGHLIGHT -> state.displayOptions.ralriVioEnabled;
                            default -> true;
                        };
                        
                        // Every marker is copied as either visible or hidden, so filtering never
                        // drops a marker, it only hides it.
                        if (shouldShow) {
                            updatedMarkers.add(MarkerElement.Companion.copyWithVisibility(marker, true));
                        } else {
                            updatedMarkers.add(MarkerElement.Companion.copyWithVisibility(marker, false));
                        }
                    }
                    
                    // With nothing to publish, no UpdateRequest is sent.
                    if (!updatedMarkers.isEmpty()) {
                        UpdateRequest updateRequest = new UpdateRequest(updatedMarkers);
                        state.getMapUpdates().setValue(updateRequest);
                    }
                    
                    return Unit.INSTANCE;
                }
            default:
                {
                    // The cast is unchecked, so this branch must only receive List values.
                    state.loadedMarkers = (List) value;
                    // Cancel the running update before starting a new one, so only one runs.
                    state.cancelUpdateJob();
                    // The new refresh keeps its job as state.updateJob, so the next emission can
                    // cancel it.
                    state.startCollecting();
                    return Unit.INSTANCE;
                }
        }
    }
}
