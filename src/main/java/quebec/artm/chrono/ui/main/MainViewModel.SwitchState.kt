/*
 * Three switch states, each holding the pager page it selects.
 */
package quebec.artm.chrono.ui.main

class MainViewModel {
enum class SwitchState(val position: Int) {
        FAVORITE_VIEW(0),
        TRANSPORT_TYPE_VIEW(1),
        NEAR_BY_VIEW(2);

        companion object
    }
}
