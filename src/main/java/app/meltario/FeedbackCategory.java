/*
 * Six plain feedback categories with no data attached.
 */
package app.meltario;

public enum FeedbackCategory {
    TEMPORARY,
    NAVIGATION,
    OTHER_APP,
    BUG,
    REQUIREMENTS,
    OTHER;

    private FeedbackCategory() {
    }
}
