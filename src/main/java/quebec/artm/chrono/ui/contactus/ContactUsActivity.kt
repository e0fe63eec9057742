/*
 * Contact form screen. It binds its layout to a ContactUsViewModel and gives each of the four
 * spinners its own adapter. View and navigation events are sent to handlers. When the launching
 * intent carries a contact theme, and optionally a choice, the matching subject entries are
 * preselected.
 */
package quebec.artm.chrono.ui.contactus

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import base.BaseViewModelActivity
import contact.ContactChoice
import contact.ContactTheme
import contactus.ContactUsChoices
import contactus.ContactUsEventHandler
import contactus.ContactUsViewModel
import app.ui.binding.FilterFormBinding
import javax.inject.Inject
import app.navigation5.ContactUsHelper
import app.meltario.station.FunctionObserver
import quebec.artm.chrono.R
import ui.spinner.MessageSpinnerAdapter

class ContactUsActivity : BaseViewModelActivity<ContactUsViewModel>() {

    @Inject
    lateinit var viewModelFactory4: ContactUsHelper

    /** Writes the email to a carrier (the injected ContactUsHelper). */
    val emailsUtils: ContactUsHelper
        get() = viewModelFactory4

    lateinit var binding: FilterFormBinding

    /**
     * Runs at construction, before onCreate reads viewModel.
     */
    init {
        initViewModelClass(ContactUsViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_contact_us)
        // Setting the lifecycle owner lets LiveData-backed bindings in the layout refresh
        // themselves.
        binding.lifecycleOwner = this
        val viewModel = viewModel
        binding.viewModel = viewModel
        binding.mainSubjectSpinner.adapter = MessageSpinnerAdapter(this)
        binding.secondSubjectSpinner.adapter = MessageSpinnerAdapter(this)
        binding.transportModeSpinner.adapter = MessageSpinnerAdapter(this)
        binding.carrierSpinner.adapter = MessageSpinnerAdapter(this)
        // The two event streams use the same observer and handler types and differ only in the
        // handler's second argument, 0 for view events and 1 for navigation.
        viewModel.viewEvent.observe(this, FunctionObserver(8, ContactUsEventHandler(this, 0)))
        viewModel.navigationEvent.observe(this, FunctionObserver(8, ContactUsEventHandler(this, 1)))
        // The safe casts give null when an extra is absent or of another type, and in that case
        // nothing is preselected.
        val contactThemeId = intent?.getSerializableExtra("ContactThemeId") as? ContactTheme
        val contactChoiceId = intent?.getSerializableExtra("ContactChoiceId") as? ContactChoice
        contactThemeId?.let {themeId ->
            val mainIndex = ContactUsChoices.contactUsChoices.indexOfFirst { it.mainSubjectId == themeId }
            if(mainIndex >= 0){
                // The index is shifted by one, so a theme found at list index 2 sets
                // mainSubjectIndex to 3.
                viewModel.mainSubjectIndex.k(mainIndex + 1)
            }
            // A choice is looked up only inside its theme's entry, so a choice with no theme is
            // ignored.
            contactChoiceId?.let {choiceId ->
                val secondIndex: Int? =  ContactUsChoices.contactUsChoices
                    .first { choice ->
                        choice.mainSubjectId == themeId
                    }.secondData
                    ?.indexOfFirst {secondData ->
                        secondData.secondSubjectId == choiceId
                    }

                // A null secondData gives a null index and no match gives -1, and both leave the
                // second subject unset. A match at 0 sets the index to 1.
                secondIndex?.let {
                    if(it >= 0){
                        viewModel.secondSubjectIndex.k(it + 1)
                    }
                }
            }
        }
    }

    companion object
}
