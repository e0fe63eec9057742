/*
 * Holds the observable state that the tutorial layout binds to. configureTutorial sets the title,
 * subtitle and image, and uses the tutorial name to choose which controls to enable and which
 * next-button text to show. dismissEvent is the LiveData that TutorialDialogFragment observes to
 * report back and close.
 */
package app.tutorial2

import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import quebec.artm.chrono.R

class TutorialViewModel @Inject constructor(application: Application) : AndroidViewModel(application) {
    /**
     * Keeps the last name passed to configureTutorial and starts empty until that call.
     */
    var tutorialName: String = ""
    val title = ObservableField<String>()
    val subtitle = ObservableField<String>()
    val nextButtonText = ObservableField<String>()
    val closeButtonText = ObservableField<String>()
    val imageResource = ObservableInt()
    /**
     * Stays at this default icon, because configureTutorial never changes it.
     */
    val nextButtonIcon = ObservableInt(R.drawable.btn_round_next_tutorial_default)
    val realTimeEnabled = ObservableBoolean(false)
    val nextEnabled = ObservableBoolean(false)
    val sortEnabled = ObservableBoolean(false)
    /**
     * Only the emission matters, not the value: any value set triggers the dialog's observer.
     */
    val dismissEvent = MutableLiveData<Unit>()

    fun configureTutorial(tutorialTitle: String, tutorialSubtitle: String, imageResource: Int, name: String) {
        this.tutorialName = name
        this.title.set(tutorialTitle)
        this.subtitle.set(tutorialSubtitle)
        this.imageResource.set(imageResource)
        // Names are matched exactly. "REAL_TIME" enables only realTimeEnabled, so nextEnabled
        // stays false and no button text is set. A name with no match leaves every flag false.
        // Flags are only ever set to true here, never reset.
        when (name) {
            "FAVORITE" -> {
                this.nextEnabled.set(true)
                this.nextButtonText.set(getApplication<Application>().getString(R.string.tutorial_favorite_button))
            }
            "REAL_TIME" -> {
                this.realTimeEnabled.set(true)
            }
            "ADDRESS" -> {
                this.nextEnabled.set(true)
                this.nextButtonText.set(getApplication<Application>().getString(R.string.tutorial_addres_next_button))
            }
            "ALERTS" -> {
                this.nextEnabled.set(true)
                this.nextButtonText.set(getApplication<Application>().getString(R.string.tutorial_alert_button))
            }
            "VERSION" -> {
                this.nextEnabled.set(true)
                this.nextButtonText.set(getApplication<Application>().getString(R.string.tutorial_new_version_next_button))
            }
        }
    }

    companion object ViewModelCompanion
}
