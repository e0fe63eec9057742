/*
 * A booking state event that carries one bottom sheet's data model.
 */
package ui.bottomsheet

data class DisplayBottomSheet(val bottomSheetDataModel: BottomSheetDataModel) :
    BookingStateEvent()
