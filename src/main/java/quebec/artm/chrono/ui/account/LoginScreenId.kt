/*
 * Names each screen of the account flow by the resource id of its navigation destination, with one
 * constant per fragment.
 */
package quebec.artm.chrono.ui.account

import quebec.artm.chrono.R

enum class LoginScreenId(val destinationId: Int) {
    LOGIN(R.id.loginFragment),
    PASSWORD(R.id.passwordRecoveryFragment),
    CREATE(R.id.createAccountFragment),
    UPDATE(R.id.updateAccountFragment),
    DELETE_REASON(R.id.reasonDeleteAccountFragment),
    DELETE(R.id.deleteAccountFragment);

    companion object
}
