package support;

/**
 * What a format may be built for; the blank formats ignore it.
 */
public interface Host {
}
