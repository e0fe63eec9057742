/*
 * Seven login-flow destinations; their ordinals follow declaration order.
 */
package quebec.artm.chrono.ui.login

enum class LoginNavigation {
    HELP,
    CREATE_ACCOUNT,
    FORGOTTEN_PASSWORD,
    FINISH,
    DELETE_SUCCESS, REASON_DELETE_ACCOUNT, DELETE_ACCOUNT
}
