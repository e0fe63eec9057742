package app.encoding;

import java.io.IOException;

/**
 * A context for encoding objects into the output format.
 */
public interface ObjectEncoderContext {
    /**
     * Adds a value for the given field.
     *
     * @param field the field descriptor for the value
     * @param value the value to embed.
     */
    ObjectEncoderContext encodeObject(FieldDescriptor field, Object value) throws IOException;

    /**
     * Adds a value for the given field.
     *
     * @param field the field descriptor for the value
     * @param value the value to embed.
     */
    ObjectEncoderContext encodeBoolean(FieldDescriptor field, boolean value) throws IOException;

    /**
     * Adds a value for the given field.
     *
     * @param field the field descriptor for the value
     * @param value the value to embed.
     */
    ObjectEncoderContext encodeDouble(FieldDescriptor field, double value) throws IOException;

    /**
     * Adds a value for the given field.
     *
     * @param field the field descriptor for the value
     * @param value the value to embed.
     */
    ObjectEncoderContext encodeLong(FieldDescriptor field, long value) throws IOException;

    /**
     * Adds a value for the given field.
     *
     * @param field the field descriptor for the value
     * @param value the value to embed.
     */
    ObjectEncoderContext encodeInt(FieldDescriptor field, int value) throws IOException;
}
