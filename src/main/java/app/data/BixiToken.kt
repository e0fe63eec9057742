package app.data

/**
 * The backend's acknowledgement of a bike-share link change; the app keeps nothing of its body.
 */
object BixiToken
