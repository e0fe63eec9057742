package listeners;

import java.util.Calendar;

import app.itinerary.PlannerFilter;
import quebec.artm.chrono.data.planner.PlannerScheduleType;

/**
 * Listener pour gérer l'horaire et la sélection de filter
 */
public interface PlannerScheduleListener {

    /**
     * Handle schedule changes
     * @param scheduleType type de confirguration du trip (Départ, arrivé)
     * @param scheduleDate date d'horaire
     */
    void onScheduleChanged(PlannerScheduleType scheduleType, Calendar scheduleDate);

    /**
     * Handle result that has been selected
     * @param filter filter
     */
    void onResultSelected(PlannerFilter filter);

}
