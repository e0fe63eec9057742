/*
 * Value holder for one showTutorial flag. Equality, hash and text form all depend on that flag
 * alone.
 */
package app.params;

public final class TutorialParams {
    public final boolean showTutorial;

    public TutorialParams(boolean showTutorial) {
        this.showTutorial = showTutorial;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TutorialParams)) {
            return false;
        }
        TutorialParams other = (TutorialParams) o;
        return showTutorial == other.showTutorial;
    }

    @Override
    public final int hashCode() {
        // The hash is 1 for true and 0 for false, which agrees with equals, so equal params always
        // share a hash.
        return showTutorial ? 1 : 0;
    }

    @Override
    public final String toString() {
        // The text form starts with "Params", not with the class name.
        return "Params(showTutorial=" + showTutorial + ")";
    }
}
