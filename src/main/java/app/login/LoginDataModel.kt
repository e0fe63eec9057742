/*
 * Holds the login form's state as separate observable fields: the entered email and password,
 * their error messages, and loading and login-enabled flags that start false.
 */
package app.login

import androidx.lifecycle.MutableLiveData

data class LoginDataModel(
    val emailError: MutableLiveData<String?> = MutableLiveData(),
    val passwordError: MutableLiveData<String?> = MutableLiveData(),
    val emailData: MutableLiveData<String> = MutableLiveData(),
    val passwordData: MutableLiveData<String> = MutableLiveData(),
    val isLoading: MutableLiveData<Boolean> = MutableLiveData(false),
    val isLoginEnabled: MutableLiveData<Boolean> = MutableLiveData(false)

)
