/*
 * Drives one level of a layered option filter. fetchList records the level and the option ids
 * chosen so far, then launches LoadFiltersCoroutine, which calls loadFilters. loadFilters passes
 * those two values to the filter use case and maps the result into filtersLiveData, or logs the
 * failure and shows a generic error. pageIndex and selectedOptions are state shared with
 * SelectFilterOptionCoroutine; until fetchList runs they hold level 0 and no options. The
 * coroutine classes in this package take this view model and use its public use cases and
 * navigationEvents.
 */
package filters

import android.app.Application
import analytics.Analytics
import androidx.lifecycle.MutableLiveData
import app.filter2.FilterParams
import app.filter2.GetFilteredOptionsUseCase
import app.filter2.GetNextLevelUseCase
import app.filter2.ProductFilterViewModel
import app.logging.ChronoLogEvent
import app.logging.RemoteLogger
import app.navigation.NavigationTaskFactory
import app.result.Failure as ErrorResult
import app.result.Success as SuccessResult
import app.ticketing.basket.LoadBasketUseCase
import app.ticketing.model.FilterModel
import app.ticketing.model.*
import app.ui.mapping.OpusTopAppBarViewModel
import javax.inject.Inject
import dialog.CustomDialogDataModel
import ui.bottomsheet.ErrorType
import kotlinx.coroutines.launch
import quebec.artm.chrono.R
import quebec.artm.chrono.ticketing.ui.common.error.DialogId

class OpusFilterViewModel @Inject constructor(
    application: Application,
    val getFilterUseCase: GetFilteredOptionsUseCase,
    val cancelOrderUseCase: LoadBasketUseCase,
    val hasNextFilterOptionUseCase: GetNextLevelUseCase,
    val getFilterHeaderOptionUseCase: ProductFilterViewModel,
    val chronoLog: RemoteLogger,
    val analytics: Analytics,
) : OpusTopAppBarViewModel(application) {

    /**
     * Field-injected after construction; reading it before injection has run throws, and
     * secretDataSource hands it to the base class.
     */
    @Inject
    lateinit var navigationTaskFactory: NavigationTaskFactory

    /**
     * Starts with an empty title, description and option list, so observers get a value before the
     * first load finishes.
     */
    private val filtersLiveData = MutableLiveData(
        FilterDataModel("", "", emptyList(), null)
    )
    val filters = filtersLiveData

    private val errorDialogLiveData = MutableLiveData<CustomDialogDataModel>()
    val errorDialog = errorDialogLiveData

    /**
     * Current level; SelectFilterOptionCoroutine asks for pageIndex + 1 as the next one.
     */
    var pageIndex = 0
    /**
     * Option ids chosen on earlier levels, in order; a selection appends one id, so [3] followed
     * by option 7 gives [3, 7].
     */
    var selectedOptions = emptyList<Int>()

    override val secretDataSource: NavigationTaskFactory get() {
        return navigationTaskFactory
    }

    /** The level shown, as fetchList stored it. */
    val level: Int get() = pageIndex

    /** Loads the options of [level] that the products left by [optionIds] still use. */
    fun fetchList(level: Int, optionIds: List<Int>) {
        // Both fields must be set before launching, because loadFilters reads them from here
        // rather than from parameters.
        pageIndex = level
        selectedOptions = optionIds
        // Loading runs asynchronously, so fetchList returns before filters changes.
        launch { LoadFiltersCoroutine(this@OpusFilterViewModel)() }
    }

    /** The fare selector's help, shown on the first level; its action opens the fare selector page. */
    fun showTutorial() {
        // Goes through the same LiveData as error dialogs; the DialogId is what sets this help
        // dialog apart from them.
        errorDialog.value = CustomDialogDataModel(
            title = getString(R.string.filters_fare_selector_help_title),
            subtitle = getString(R.string.filters_fare_selector_help_message),
            primaryAction = getString(R.string.filters_fare_selector_help_action_button),
            primaryActionContentDesc = getString(R.string.filters_fare_selector_help_action_button_content_description),
            secondaryAction = getString(R.string.generic_close),
            id = DialogId.OPUS_FARE_SELECTOR_HELP,
        )
    }

    /** The top bar's sub header: the option chosen before this level. */
    fun sendEvent() {
        // Inside launch, this is the coroutine scope, which is passed on to SendEventLambda.
        launch { SendEventLambda(this@OpusFilterViewModel)(this) }
    }

    /**
     * This overload sets the top app bar title directly, without launching a coroutine.
     */
    fun sendEvent(titleData: app.ui.mapping.TopAppBarFilterTitleData) = setTopAppBarTitle(titleData)

    suspend fun loadFilters() {
        // For example, level 1 with options [3] asks for the level 1 options that remain under
        // choice 3.
        val params = FilterParams(selectedOptions, pageIndex)
        val response = getFilterUseCase(params)
        when (response) {
            is SuccessResult<*> -> {
                // The payload is taken to be a FilterModel; any other type makes this cast throw.
                val data = response.data as FilterModel
                val options = mutableListOf<OptionDataModel>()
                // Keeps the use case's order; a missing name becomes an empty title, while
                // description, detail and image stay nullable.
                data.options.forEach { optionModel ->
                    val model = OptionDataModel(
                        optionModel.optionId,
                        optionModel.optionName ?: "",
                        optionModel.optionDesc,
                        optionModel.optionDetail,
                        optionModel.optionIcon,
                        optionModel.iconPosition
                    )
                    options.add(model)
                }
                // A missing title or description becomes empty and the image may stay null;
                // setValue, unlike postValue, must run on the main thread.
                filtersLiveData.setValue(FilterDataModel(data.title ?: "", data.description ?: "", options, data.image))
            }
            is ErrorResult -> {
                // The throwable is logged remotely before the error is shown; filtersLiveData
                // keeps its previous value.
                chronoLog.log(ChronoLogEvent.OPUS_FILTER_ERROR, exception = response.throwable)
                showError(ErrorType.OPUS_GENERIC_ERROR)
            }
        }
    }
}
