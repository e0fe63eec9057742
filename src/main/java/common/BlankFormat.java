package common;

/**
 * A format that decodes to nothing.
 */
public interface BlankFormat {
}
