package app.calypso;

/**
 * The reader the NFC receiver keeps for a tag before it knows the tag's technology; the
 * connection it then builds (CalypsoCard, ReaderDelegate or StubCardReader) does the reading.
 */
public final class DefaultCardReader {
    public DefaultCardReader() {
    }
}
