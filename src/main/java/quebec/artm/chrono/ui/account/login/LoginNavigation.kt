/*
 * Lists the destinations the login flow can navigate to, including account deletion steps.
 */
package quebec.artm.chrono.ui.account.login

enum class LoginNavigation {
    HELP,
    CREATE_ACCOUNT,
    FORGOTTEN_PASSWORD,
    FINISH,
    DELETE_SUCCESS,
    REASON_DELETE_ACCOUNT,
    DELETE_ACCOUNT,
}
