package rating

/**
 * The review prompt that MainActivity shows on going home: the "do you like the app?" sheet, from
 * which the user rates the app or writes to us.
 */
typealias ReviewDialogFragment = app.review.ReviewLikeAppSheet
