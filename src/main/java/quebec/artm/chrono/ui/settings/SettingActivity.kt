/*
 * Settings screen whose main control is a dark-mode spinner. It binds the SettingViewModel, routes
 * the view model's events to a DispatchingObserver, and fills the spinner with theme names. The
 * spinner is preselected from the stored dark mode and then handed to a DarkModeSpinnerListener.
 * The mode passed in the launching intent is kept so that leaving the screen can restart the main
 * screen when the mode has changed.
 */
package quebec.artm.chrono.ui.settings

import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import app.dialog.DispatchingObserver
import app.settings2.DarkModeSpinnerListener
import app.settings2.SettingViewModel
import analytics2.AnalyticsTracker
import base.BaseViewModelActivity
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import quebec.artm.chrono.R
import quebec.artm.chrono.ui.main.MainActivity
import app.ui.binding.SettingsBindingBase
import theme.NightMode

class SettingActivity : BaseViewModelActivity<SettingViewModel>() {
    lateinit    var binding : SettingsBindingBase
    @Inject
    lateinit var darkModeRepository: AnalyticsTracker
    /**
     * Holds -1 until onCreate reads the launching intent's mode.
     */
    var selectedDarkMode: Int = -1
    init {
        // Runs at construction, before onCreate, and tells the base class which view model class
        // to supply as viewModel.
        initViewModelClass(SettingViewModel::class.java)
    }

    // Restarts the main screen when the night mode no longer matches the one this screen was opened with
    override fun onBackPressed() {
        super.onBackPressed()
        // Compares the mode recorded at launch with NightMode.defaultMode as it stands when
        // leaving. finishAffinity then closes this task's activities, so only the newly started
        // main screen remains.
        if (selectedDarkMode != NightMode.defaultMode) {
            startActivity(Intent(this, MainActivity::class.java))
            this.finishAffinity()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_settings)
        // A missing extra yields the default mode, and a null intent falls back to it through the
        // elvis.
        selectedDarkMode = intent?.getIntExtra("DarkMode", NightMode.defaultMode)
                ?: NightMode.defaultMode
        binding.run {
            val vm = this@SettingActivity.viewModel

            viewmodel = vm
            vm.events.observe(this@SettingActivity, DispatchingObserver(this@SettingActivity, 15))

            // Spinner positions are used as dark-mode ordinals, so the order of this array must
            // match the enum's order.
            val themes = resources.getStringArray(R.array.dark_theme_list)
            val arrayAdapter = ArrayAdapter<String>(this@SettingActivity, R.layout.item_spinner_dropdown_legacy, R.id.spinnerItemDropDownlegacy, themes)
            arrayAdapter.setDropDownViewResource(R.layout.item_spinner_legacy)
            sortSpinner.setAdapter(arrayAdapter)


            // The IntRef is shared with the listener, so both read and write the same selected
            // index.
            val selectedTheme = Ref.IntRef()
            selectedTheme.element = vm.preferenceManager.getDarkMode().ordinal
            sortSpinner.setSelected(false)

            // The stored selection is applied without animation before the listener is attached.
            sortSpinner.setSelection(selectedTheme.element, false)
            sortSpinner.setOnItemSelectedListener(DarkModeSpinnerListener(selectedTheme,this@SettingActivity))
        }

    }

    override fun onStart() {
        super.onStart()
        // Logs the settings screen view each time the activity becomes visible.
        analytics.trackSelectContent("Parametres", "General")
    }


}
