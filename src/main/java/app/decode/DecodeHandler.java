package app.decode;

/**
 * What a decoder manager keeps under an alias name (registerAlias); the decoders look nothing up
 * through it.
 */
public interface DecodeHandler {
}
