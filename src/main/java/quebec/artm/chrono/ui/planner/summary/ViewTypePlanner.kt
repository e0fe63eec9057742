/*
 * Integer codes for the planner and footer row view types.
 */
package quebec.artm.chrono.ui.planner.summary

enum class ViewTypePlanner(val value: Int){

    PLANNER_TYPE(1),
    FOOTER_TYPE(2)
}
