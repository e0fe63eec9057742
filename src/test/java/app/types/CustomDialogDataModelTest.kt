package app.types

import android.app.Application
import android.os.Bundle
import android.os.Parcel
import dialog.CustomDialogDataModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import quebec.artm.chrono.ticketing.ui.common.error.DialogId
import quebec.artm.chrono.ticketing.ui.common.error.DialogType

/** A custom dialog's data survives the dialog's arguments being written out and read back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CustomDialogDataModelTest {
    @Test
    fun theDialogDataComesBackFromItsArguments() {
        val data = CustomDialogDataModel(
            title = "Delete the card?", subtitle = "It cannot be undone", primaryAction = "Delete",
            secondaryAction = "Cancel", tint = 0x112233, id = DialogId.OPUS_DELETE_CARD, type = DialogType.ERROR
        )
        val parcel = Parcel.obtain()
        Bundle().apply { putParcelable("error_data", data) }.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val arguments = Bundle.CREATOR.createFromParcel(parcel).apply { classLoader = CustomDialogDataModel::class.java.classLoader }

        assertEquals(data, arguments.getParcelable<CustomDialogDataModel>("error_data"))
        parcel.recycle()
    }
}
