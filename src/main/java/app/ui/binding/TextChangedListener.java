/*
 * Two-way binding callback that copies text typed into the login form back into the account view
 * model. The index fixed at construction picks the branch: 0 sends emailInput to emailLiveData,
 * and any other value sends passwordInput to passwordLiveData. Nothing is written when the view
 * model or the target field is null.
 */
package app.ui.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;

import ui.account.CreateAccountViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class TextChangedListener implements InverseBindingListener {
    public TextChangedListener(LoginFormBindingImpl loginFormBinding, int n) {
        this.index = n;
        this.owner = loginFormBinding;
    }

    public final int index;

    /**
     * Read through its LoginFormBinding fields; the viewModel is fetched fresh on each change.
     */
    public final LoginFormBindingImpl owner;

    @Override
    public final void onChange() {
        int index = this.index;
        LoginFormBinding loginFormBinding = this.owner;
        switch (index) {
            case 0:
                // Reads the input's current text as a String through the library adapter before
                // the null checks, so the read happens even when the result is then discarded.
                String textAndFlush = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(loginFormBinding.emailInput);
                CreateAccountViewModel viewModel = loginFormBinding.viewModel;
                if (viewModel != null) {
                    ObservableField observableValue = viewModel.emailLiveData;
                    if (observableValue != null) {
                        observableValue.set(textAndFlush);
                        return;
                    }
                    return;
                }
                return;

            default:
                String textAndFlush2 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(loginFormBinding.passwordInput);
                CreateAccountViewModel viewModel2 = loginFormBinding.viewModel;
                if (viewModel2 != null) {
                    ObservableField observableValue2 = viewModel2.passwordLiveData;
                    if (observableValue2 != null) {
                        observableValue2.set(textAndFlush2);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
