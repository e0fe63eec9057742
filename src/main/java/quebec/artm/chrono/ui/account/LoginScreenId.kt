package quebec.artm.chrono.ui.account

import quebec.artm.chrono.R.id as ViewIds

/**
 * Pairs each screen of the login flow with its navigation destination id.
 */
enum class LoginScreenId(val destinationId: Int) {
    LOGIN(ViewIds.loginFragment),
    PASSWORD(ViewIds.passwordRecoveryFragment),
    CREATE(ViewIds.createAccountFragment),
    UPDATE(ViewIds.updateAccountFragment),
    DELETE_REASON(ViewIds.reasonDeleteAccountFragment),
    DELETE(ViewIds.deleteAccountFragment);

    companion object
}
