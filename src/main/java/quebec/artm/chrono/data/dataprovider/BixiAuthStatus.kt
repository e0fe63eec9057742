/*
 * Lists account-link states: linked, unlinked, and distinct error kinds.
 */
package quebec.artm.chrono.data.dataprovider

enum class BixiAuthStatus {
    LINKED,
    UNLINKED,
    ERROR_ACCOUNT_LINKED,
    ERROR_SIGN_IN,
    ERROR_COMMUNICATION,
    ERROR_UNKNOWN,
    ERROR_UNKNOWN_HOST,
}
