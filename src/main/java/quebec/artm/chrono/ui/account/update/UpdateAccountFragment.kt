/*
 * Shows the account editing form, bound to an UpdateAccountViewModel that this fragment owns. Five
 * view-model streams feed UpdateAccountObserver instances that differ only by an integer argument.
 * Those streams are field errors, the modification, update errors, finish navigation and change
 * status, and they are registered once in onCreate on the fragment lifecycle. The binding lives in
 * a nullable field between onCreateView and onDestroyView. Two AccountFieldWatcher instances,
 * created with the fragment, are attached to the start and end time inputs of each new view.
 */
package quebec.artm.chrono.ui.account.update

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import account.update.form.AccountFieldWatcher
import account.update.form.UpdateAccountObserver
import account.update.form.UpdateAccountViewModel
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import base.BaseFragment
import app.injection.ViewModelFactory
import javax.inject.Inject
import quebec.artm.chrono.R
import app.ui.binding.AlertFormBinding as FragmentAccountUpdateBinding

class UpdateAccountFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * This field is non-null only between onCreateView and onDestroyView. Reading it outside that
     * window yields null.
     */
    var binding: FragmentAccountUpdateBinding? = null
    lateinit var updateAccountViewModel: UpdateAccountViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        updateAccountViewModel = ViewModelProvider(this, viewModelFactory).get(UpdateAccountViewModel::class.java)
        updateAccountViewModel.fieldError.observe(this, UpdateAccountObserver(this, 0))
        updateAccountViewModel.accountModification.observe(this, UpdateAccountObserver(this, 1))
        updateAccountViewModel.updateError.observe(this, UpdateAccountObserver(this, 2))
        updateAccountViewModel.finishNavigation.observe(this, UpdateAccountObserver(this, 3))
        // These observers are registered on the fragment rather than the view lifecycle, so they
        // are added once per fragment, not once per view.
        updateAccountViewModel.hasChanges.observe(this, UpdateAccountObserver(this, 4))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate<FragmentAccountUpdateBinding>(
                inflater,
                R.layout.fragment_account_update,
                container,
                false
        ).also {
            it.viewModel = updateAccountViewModel
            it.lifecycleOwner = viewLifecycleOwner
        }
        // The watchers are fields created once per fragment, so each recreated view gets the same
        // two instances attached.
        binding!!.startTimeInput.addTextChangedListener(firstTextWatcher)
        binding!!.endTimeInput.addTextChangedListener(secondTextWatcher)
        // This call sits in onCreateView, so every recreation of the view reports the event again.
        mAnalytics.trackSelectContent("EditerCompte", "Profil")
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the field releases the binding, so the fragment does not keep the destroyed
        // view hierarchy.
        binding = null
    }

    private val firstTextWatcher = AccountFieldWatcher(this, 0)
    private val secondTextWatcher = AccountFieldWatcher(this, 1)

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
