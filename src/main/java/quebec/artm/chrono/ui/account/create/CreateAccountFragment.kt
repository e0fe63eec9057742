/*
 * Drives the account creation form. onCreate obtains CreateAccountViewModel and observes its
 * events with the fragment as owner. Events can therefore arrive while no view exists, so every
 * observer goes through binding?. onCreateView builds the binding and wires the clicks, the
 * remember checkbox and the text watchers. These send input to the view model and hide the shown
 * error. The binding exists only from onCreateView until onDestroyView.
 */
package quebec.artm.chrono.ui.account.create

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.lifecycle.ViewModelProvider
import app.chrono.support.BookmarkNavigator
import app.injection.ViewModelFactory
import app.ui.binding.LoginFormBinding
import base.BaseFragment
import javax.inject.Inject
import quebec.artm.chrono.R
import ui.account.CreateAccountViewModel
import ui.account.ClearErrorWatcher

@SuppressLint("ClickableViewAccessibility")
class CreateAccountFragment : BaseFragment() {

    companion object {
        const val initialPosition = 0
    }
    @Inject lateinit var viewModelFactory: ViewModelFactory

    /**
     * It is set in onCreate, which runs before onCreateView reads it for the binding.
     */
    lateinit var createAccountViewModel: CreateAccountViewModel

    var binding: LoginFormBinding? = null
    /**
     * Only afterTextChanged acts: every edit of the email field hides the error text, and
     * textWatcherSecond does the same for the password field.
     */
    val textWatcherFirst = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(editable: Editable?) {
            clearError()
        }
    }
    val textWatcherSecond = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(editable: Editable?) {
            clearError()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view model is scoped to this fragment, so the same instance comes back while the
        // fragment lives; viewModelFactory must already be injected at this point.
        createAccountViewModel = ViewModelProvider(this, viewModelFactory).get(CreateAccountViewModel::class.java)
        createAccountViewModel.run {
            // The field's message; none (FieldType.NONE) hides the error text.
            fieldErrorEvent.observe(this@CreateAccountFragment) { error ->
                binding?.errorText?.apply {
                    text = error.second
                    visibility = if (error.second.isEmpty()) View.GONE else View.VISIBLE
                }
            }

            loginNavigationEvent.observe(this@CreateAccountFragment) {
                findNavController().navigateUp()
            }

            errorDataEvent.observe(this@CreateAccountFragment) { error ->
                binding?.errorText?.apply {
                    // A null error leaves the text empty but still makes the view visible.
                    text = error?.let { getString(it.message) }
                    visibility = View.VISIBLE
                }
            }

            // messageId is a string resource id, which Toast.makeText resolves.
            messageIdEvent.observe(this@CreateAccountFragment) { messageId ->
                Toast.makeText(requireContext(), messageId, Toast.LENGTH_SHORT).show()
            }

            submitEnabled.observe(this@CreateAccountFragment) { enabled ->
                binding?.submitButton?.isEnabled = enabled
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_account_create, container, false)
        binding!!.viewModel = createAccountViewModel
        binding!!.apply {
            cancelButton.setOnClickListener { findNavController().navigateUp() }
            submitButton.setOnClickListener {
                // The fields' current text is passed as plain strings; the fragment itself does no
                // checking.
                createAccountViewModel.onSubmitButton(
                    emailInput.text.toString(),
                    passwordInput.text.toString()
                )
            }
            emailInput.addTextChangedListener(textWatcherFirst)
            passwordInput.addTextChangedListener(textWatcherSecond)
            // A field typed again is checked again: submit comes back once both are filled.
            emailInput.addTextChangedListener(ClearErrorWatcher(this@CreateAccountFragment, 0))
            passwordInput.addTextChangedListener(ClearErrorWatcher(this@CreateAccountFragment, 1))
            rememberCheck.setOnCheckedChangeListener { _, v -> createAccountViewModel.onRememberChecked(v) }
            // The terms link (the merged click listener's kind 2) opens the terms of use.
            titleText.setOnClickListener { BookmarkNavigator.openUrl(requireContext(), root, getString(R.string.agreement_url)) }
        }
        // This runs on every view creation, so returning to this screen from the back stack tracks
        // the event again.
        mAnalytics.trackSelectContent("CreationCompte", "Profil")
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed views be collected while the fragment stays on
        // the back stack.
        binding = null
    }

    /**
     * Call this only while the view exists, because binding!! throws after onDestroyView; the text
     * watchers call it only while their fields exist.
     */
    fun clearError() {
        binding!!.errorText.text = ""
        binding!!.errorText.visibility = View.GONE
    }
}
