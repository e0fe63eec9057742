package app.decode;

/**
 * A format that stands for a field no decoder reads.
 */
public interface PlaceholderFormat {
}
