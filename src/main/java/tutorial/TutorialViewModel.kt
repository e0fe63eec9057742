/*
 * Backs the tutorial screen with the instructions model and the flag writer that
 * SaveShouldShowTutorialCoroutine calls.
 */
package tutorial

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.navigation.NavigationTaskFactory
import app.params.TutorialFlagWriter
import app.resources.StringResources2
import app.ui.components.CheckboxState
import app.ui.mapping.OpusTopAppBarViewModel
import javax.inject.Inject

class TutorialViewModel @Inject constructor(
    application: Application,
    internal val saveShouldShowTutorialUseCase: TutorialFlagWriter
) : OpusTopAppBarViewModel(application) {
    /**
     * This field is injected after construction, so reading secretDataSource before injection
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var navigationTaskFactory: NavigationTaskFactory
    override val secretDataSource: NavigationTaskFactory get() = navigationTaskFactory

    val instructionsLiveData = MutableLiveData(TutorialDataModel())

    /**
     * This block runs after instructionsLiveData is initialized because it is declared below it.
     * It replaces the empty default with the four instruction string ids and a new checkbox state.
     */
    init {
        instructionsLiveData.setValue(
            TutorialDataModel(
                listOf(
                    StringResources2.tutorial_instruction_read_card,
                    StringResources2.tutorial_instruction_choose_fare,
                    StringResources2.tutorial_instruction_pay,
                    StringResources2.tutorial_instruction_add_fare
                ),
                CheckboxState()
            )
        )
    }
}
