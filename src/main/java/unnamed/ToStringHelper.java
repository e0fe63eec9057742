package unnamed;

/**
 * String building shared by the generated toString methods and error messages.
 */
public final class ToStringHelper {
    private ToStringHelper() {
    }

    /** The prefix followed by the value. */
    public static String concat(String prefix, Object value) {
        return prefix + value;
    }

    /** Appends the value and the suffix to the builder and returns the text. */
    public static String appendAndBuild(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    /** Appends the number and the suffix to the builder and returns the text. */
    public static String appendAndToString(StringBuilder builder, int value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    /** Appends the value and the suffix to the builder and returns the text. */
    public static String join(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
