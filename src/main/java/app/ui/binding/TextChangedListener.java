package app.ui.binding;

import u4.h_2;
import u4.l_2;

import ui.account.CreateAccountViewModel;

import v4.g_2;

/**
 * Pushes edited text to the view model. Index 0 is the email field; any other index is the
 * password field.
 */
public final class TextChangedListener implements h_2 {
    public TextChangedListener(LoginFormBindingImpl loginFormBinding, int n) {
        this.index = n;
        this.owner = loginFormBinding;
    }

    public final int index;

    public final LoginFormBindingImpl owner;

    @Override
    public final void c() {
        int index = this.index;
        LoginFormBinding loginFormBinding = this.owner;
        switch (index) {
            case 0:
                String textAndFlush = g_2.a(loginFormBinding.emailInput);
                CreateAccountViewModel viewModel = loginFormBinding.viewModel;
                // A null view model or value drops the text without error.
                if (viewModel != null) {
                    l_2 observableValue = viewModel.emailLiveData;
                    if (observableValue != null) {
                        observableValue.f(textAndFlush);
                        return;
                    }
                    return;
                }
                return;

            default:
                String textAndFlush2 = g_2.a(loginFormBinding.passwordInput);
                CreateAccountViewModel viewModel2 = loginFormBinding.viewModel;
                if (viewModel2 != null) {
                    l_2 observableValue2 = viewModel2.passwordLiveData;
                    if (observableValue2 != null) {
                        observableValue2.f(textAndFlush2);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
