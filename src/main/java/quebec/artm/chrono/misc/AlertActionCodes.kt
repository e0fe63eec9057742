/*
 * Enumerates alert action codes: NONE, CREATE, MODIFY and DELETE.
 */
package quebec.artm.chrono.misc

enum class AlertActionCodes {
     NONE,
     CREATE,
     MODIFY,
     DELETE
}
