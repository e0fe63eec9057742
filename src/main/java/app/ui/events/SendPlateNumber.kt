/*
 * Event carrying a plate number string, compared by value as data.
 */
package app.ui.events

data class SendPlateNumber(val plateNumber: String) : app.ui.events.Event()
