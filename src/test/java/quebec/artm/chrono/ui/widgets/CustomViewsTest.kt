package quebec.artm.chrono.ui.widgets

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import quebec.artm.chrono.R

/** The custom views' state rules the screens rely on, each view inflated from a layout of the app that names it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CustomViewsTest {
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    private fun inflate(layout: Int): View = LayoutInflater.from(context).inflate(layout, null, false)

    private fun <T : View> View.all(type: Class<T>): List<T> =
        if (type.isInstance(this)) listOf(type.cast(this)!!)
        else if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).all(type) }
        else emptyList()

    private fun <T : View> first(layout: Int, type: Class<T>): T = inflate(layout).all(type).first()

    @Test
    fun checkedStateSwapsWhatEachViewShows() {
        val toggle = first(R.layout.item_suggestion_filter_buttons, ToggleButton::class.java)
        val button = toggle.findViewById<Button>(R.id.button)
        val on = button.currentTextColor to button.contentDescription.toString()
        toggle.checked = false
        assertNotEquals(on.first, button.currentTextColor)
        assertNotEquals(on.second, button.contentDescription.toString())

        val icon = first(R.layout.fragment_vehicle_sharing_details, CheckableIcon::class.java)
        val image = icon.findViewById<ImageView>(R.id.icon)
        val unchecked = image.drawable
        icon.checked = true
        assertNotSame(unchecked, image.drawable)
        icon.checked = false
        assertSame(unchecked, image.drawable)

        val background = first(R.layout.activity_bookmark, CheckableBackground::class.java)
        val uncheckedBackground = background.background
        background.checked = true
        assertNotSame(uncheckedBackground, background.background)

        val box = first(R.layout.bottom_sheet_alert_layout, ICAlertCheckBox::class.java)
        box.isChecked = true
        assertEquals(context.getColor(R.color.white), box.currentTextColor)
        box.isChecked = false
        assertEquals(context.getColor(R.color.colorPrimary), box.currentTextColor)
    }

    @Test
    fun mainButtonSwapsItsBackgroundWhenDisabledAndShowsItsSpinnerWhileLoading() {
        val button = first(R.layout.activity_bookmark, MainButton::class.java)
        val container = button.findViewById<View>(R.id.main_button_container)
        val enabled = container.background
        button.isEnabled = false
        assertNotSame(enabled, container.background)
        val spinner = button.findViewById<View>(R.id.main_button_progress_bar)
        button.setLoading(true)
        assertEquals(View.VISIBLE, spinner.visibility)
        button.setLoading(false)
        assertEquals(View.GONE, spinner.visibility)
    }
}
