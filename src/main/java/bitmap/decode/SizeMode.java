package bitmap.decode;

/**
 * Picks whether computeSize returns only the length-prefix bits or the whole field's bit count.
 */
public enum SizeMode {
    MINIMAL_LENGTH_TO_READ_IN_ORDER_TO_RESOLVE_SIZE, // we just read the minimal; when a decoder/slicer is called later on in the main flow on this slice, the size will be resolved again (for ACTUAL_LENGTH_OF_WHOLE_FIELD)
    ACTUAL_LENGTH_OF_WHOLE_FIELD // we iterate the "length value" to calculate a size and then we use that size to decode the value; we will actually read the whole field
};
