/*
 * Walks a JSON list of field rules over one long bit array, recursing once per rule, and fills a
 * result object with each decoded field's hex, format and decoded value. Rules flagged "bitmap"
 * add nothing to the result; they push a BitCursor onto a stack, and each later field reads the
 * top cursor's bit to decide whether it is present in the data or skipped. Skipped fields consume
 * no data bits, while present ones advance position by the size from computeSize. After each field
 * the top cursor steps one bit, forward for big endianness and backward otherwise.
 */
package bitmap.decode;

import java.util.Arrays;
import java.util.Stack;

import app.decode.Decoder;
import app.decode.DecoderManager;
import app.decode.Lifecycle;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BitmapFieldReader {

    public Lifecycle logger;
    public DecoderManager spec;

    /**
     * Tells whether the top cursor sits on its last bit in the stepping direction: the final index
     * for big endianness, index 0 otherwise. An empty stack reports false, so callers pop only
     * when a cursor exists.
     */
    public final boolean isCursorAtEnd(Stack<BitCursor> cursorStack) {
        if (cursorStack.size() == 0) {
            return false;
        }
        String endian;
        if (spec.config.optString("bitmapEndianness", "little").equals("big")) {
            endian = "big";
        } else {
            endian = "little";
        }
        if (endian.equals("big")) {
            if (cursorStack.peek().position == (cursorStack.peek().bits.length - 1)) {
                return true;
            } else {
                return false;
            }
        } else {
            if (cursorStack.peek().position == 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * index is the rule being processed, position is the next unread bit in bits, and skip counts
     * the following rules to pass over. Recursion ends when index reaches the rule count and
     * returns the same result object it was given; stack depth grows by one per rule.
     */
    public final JSONObject decodeFields(boolean[] bits, JSONArray array, int index, int position, JSONObject result, Stack<BitCursor> cursorStack, int skip
    ) throws Exception {
        if (index == array.length()) {
            return result;
        }
        JSONObject field = array.getJSONObject(index);
        // While skip is positive the rule is dropped without reading bits or moving any cursor. A
        // skipped bitmap rule adds its own width to skip, so its children are skipped too; e.g.
        // skip 1 on a bitmap of width 3 leaves skip 3 for the next rules.
        if (skip > 0) {
            logger.stop();
            skip--;
            if (field.optBoolean("bitmap")) {
                int size;
                if (field.has("specialFieldMaxValue")) {
                    size = field.optInt("specialFieldMaxValue");
                } else {
                    size = computeSize(field, SizeMode.ACTUAL_LENGTH_OF_WHOLE_FIELD, null);
                }
                skip = skip +  size;
            }
            return decodeFields(bits, array, index + 1, position, result, cursorStack, skip);
        }

        DecoderManager manager = this.spec;
        if (cursorStack.size() != 0) {
            // A 0 bit under the top cursor means this field is absent, so no data bits are read
            // for it.
            if (cursorStack.peek().peekBit() != 1) {
                if (cursorStack.peek().peekBit() == 0) {
                    if (cursorStack.size() != 0) {
                        // Bitmap rules do not step their parent's cursor when they are pushed;
                        // that step happens here, once the child cursor is exhausted and popped,
                        // so it lands on the enclosing bitmap.
                        if (isCursorAtEnd(cursorStack)) {
                            cursorStack.pop();
                        }
                    }
                    if (cursorStack.size() > 0) {
                        String endian;
                        if (manager.config.optString("bitmapEndianness", "little").equals("big")) {
                            endian = "big";
                        } else {
                            endian = "little";
                        }
                        if (endian.equals("big")) {
                            cursorStack.peek().position += BitSlicer.ZERO +1;
                        } else {
                            cursorStack.peek().position -= BitSlicer.ZERO +1;
                        }
                    }

                    // An absent bitmap rule passes its width on as skip, so every rule it governs
                    // is skipped as well.
                    int size;
                    if (field.optBoolean("bitmap")) {
                        size = field.has("specialFieldMaxValue") ? field.optInt("specialFieldMaxValue") : computeSize(field, SizeMode.ACTUAL_LENGTH_OF_WHOLE_FIELD, null);
                    } else {
                        size = 0;
                    }
                    return decodeFields(bits, array, index + 1, position, result, cursorStack,  size);
                } else {
                    // Reached only when peekBit gives -1 or -2, meaning the cursor is outside its
                    // bitmap; the field is then decoded as if present.
                    cursorStack.peek().peekBit();
                }
            }
        }

        // A bitmap rule reads its bits from the data but puts nothing in result; it only installs
        // a new cursor over them.
        if (field.optBoolean("bitmap")) {
            int size = computeSize(field, SizeMode.ACTUAL_LENGTH_OF_WHOLE_FIELD, null);
            int newSize = position +  size;
            boolean[] slice = Arrays.copyOfRange(bits, position, newSize);

            // With "specialFieldMaxValue" the bits hold a count n instead of a presence mask: the
            // cursor gets an array of that many entries with the last n set, e.g. a maximum of 4
            // and bits "10" give n = 2 and the mask 0011.
            if (field.has("specialFieldMaxValue")) {
                String sliceString = BitCodec.bitsToString(slice);
                boolean[] ls = new boolean[field.optInt("specialFieldMaxValue")];
                int nbOfBitsSetToUnknown = Integer.parseInt(sliceString, 2);
                for (int i = field.optInt("specialFieldMaxValue") - 1; i >= 0; i--) {
                    if (i >= (field.optInt("specialFieldMaxValue") - nbOfBitsSetToUnknown)) {
                        ls[i] = true;
                    } else {
                        ls[i] = false;
                    }
                }
                String value = BitCodec.bitsToString(ls);

                logger.stop();

                // A finished cursor on top is popped before the new one is pushed, so it is not
                // left sitting under the nested bitmap.
                if (cursorStack.size() != 0) {
                    if (isCursorAtEnd(cursorStack)) {
                        cursorStack.pop();
                    }
                }

                // we create the cursor which handles it
                cursorStack.push(new BitCursor(ls, field.optInt("specialFieldMaxValue") - 1 + BitSlicer.ZERO, this.spec.config));

                skip = 0;

                // The data position advances by the width of the bits actually read, not by
                // specialFieldMaxValue.
                return decodeFields(bits, array, index + 1, newSize, result, cursorStack,  skip);
            } else {
                // "interticBitmapTemplate" expands the read bits into a longer mask: each 'X'
                // takes the next read bit in order, '1' is a fixed set bit, and any other
                // character is a fixed clear bit. E.g. template "1X0X" over bits 1, 0 gives 1100.
                if (field.has("interticBitmapTemplate")) {
                    String template = field.getString("interticBitmapTemplate");
                    // Upper-casing lets a lowercase 'x' act as a placeholder too.
                    template = template.toUpperCase();

                    // contract : 1 = on
                    boolean[] newSlice = new boolean[template.length()];
                    int pos = 0;
                    for (int i = 0; i < template.length(); i++) {
                        int value;
                        char currentChar = template.charAt(i);
                        if (currentChar == 'X') {
                            value = slice[pos]==true?1:0;
                            pos++;
                        } else {
                            value = currentChar == '1'?1:0;
                        }

                        newSlice[i] = (value == 1);
                    }

                    slice = newSlice;
                }

                if (cursorStack.size() != 0) {
                    if (isCursorAtEnd(cursorStack)) {
                        cursorStack.pop();
                    }
                }
                // we create the cursor which handles it
                cursorStack.push(new BitCursor(slice, (slice.length - 1) + BitSlicer.ZERO, this.spec.config));

                skip = 0;
                return decodeFields(bits, array, index + 1, newSize, result, cursorStack, skip);
            }
        } else {
            // A format that has a FieldSpec in spec is variable-length: its size is read from a
            // length prefix inside the data.
            String formatThatCouldBeAsyncDecoded = field.getString("format");
            boolean isDecodedAsynchronously = spec.findDecoder(formatThatCouldBeAsyncDecoded) != null;

            // we extract all bits related to this field so that the asynchronous slicer can properly run on it
            boolean[] decodedBitsFromAsyncDecoder = null;
            // For such formats only offset + length bits are copied first, clamped to the end of
            // bits, so computeSize can read the prefix before the full size is known.
            if (isDecodedAsynchronously) {
                // here we fetch a slice which start always at the same place yet with a variable length;
                // the asynchronous slicer will then work on this variable length
                logger.stop();

                // there is no need to know the actual size here, just the bare minimum
                int minimumNumberOfBitsToReadToDecodeTheField = computeSize(field, SizeMode.MINIMAL_LENGTH_TO_READ_IN_ORDER_TO_RESOLVE_SIZE, null);
                // we make sure the array does not end prematurely
                decodedBitsFromAsyncDecoder = Arrays.copyOfRange(bits, position, Math.min(position + minimumNumberOfBitsToReadToDecodeTheField, bits.length));
                BitCodec.bitsToString(decodedBitsFromAsyncDecoder);
                logger.stop();

                // at this stage, we do not know how many bits the field should take
            }

            // in this call to computeSize, if the size is a variable length size, the size actually resolved
            // with computeSize is the whole length
            int size = computeSize(field, SizeMode.ACTUAL_LENGTH_OF_WHOLE_FIELD, decodedBitsFromAsyncDecoder);
            logger.stop();

            int newSize = position +  size;
            // copyOfRange pads with false when the field runs past the end of bits, and throws
            // when position is beyond bits.length.
            boolean[] slice = Arrays.copyOfRange(bits, position, newSize);
            JSONObject jj = null;
            String[] name = {""};
            // A zero-size field adds nothing to result but still steps the cursor below.
            if (slice.length != 0) {
                try {
                    String hexString = BitCodec.bitsToString(slice);

                    hexString = BitCodec.binaryToHex(hexString);
                    // The hex loses its leading zeros and is padded back to two digits per started
                    // byte, e.g. 12 bits give 4 digits and two bytes with the value right-aligned.
                    byte[] fieldBytes =  BitCodec.hexToBytes(BitCodec.padLeft((((slice.length%8==0?0:1)+(slice.length/8))*2), hexString));

                    JSONObject decodedField = null;
                    try {
                        // Any exception while finding or running the decoder is replaced by an
                        // empty "Decoded" object, so one bad field does not stop the walk.
                        Decoder d = manager.findFormat(field.getString("format"));
                        String rr = field.getString("name");
                        // Decoders receive the field size in bits as their second argument.
                        decodedField = d.decode(fieldBytes, size);
                    } catch (Exception ex) {
                        decodedField = new JSONObject();
                    }

                    String fieldName = field.optString("name");
                    name[0] = fieldName;
                    String fieldFormat = field.optString("format");

                    jj = new JSONObject();
                    try {
                        jj.put("HexVal", hexString);
                        jj.put("Format", fieldFormat);
                        jj.put("Decoded", decodedField);
                    } catch (JSONException ex) {
                        jj = null;
                    }

                    // Entries are keyed by "name"; a repeated name overwrites the earlier entry.
                    result.put(name[0], jj);
                } catch (Exception eeee) {
                    // A failure here loses this field's entry, but the position and cursors still
                    // advance.
                    logger.start();
                }
            }

            // we close the cursors which are at the end
            if (cursorStack.size() != 0) {
                if (isCursorAtEnd(cursorStack)) {
                    cursorStack.pop();
                }
            }
            // Each decoded field steps the top cursor by one bit, +1 for big endianness and -1
            // otherwise, matching the end BitCursor started from.
            if (cursorStack.size() > 0) {
                String endian;
                if (manager.config.optString("bitmapEndianness", "little").equals("big")) {
                    endian = "big";
                } else {
                    endian = "little";
                }
                if (endian.equals("big")) {
                    cursorStack.peek().position += BitSlicer.ZERO +1;
                } else {
                    cursorStack.peek().position -= BitSlicer.ZERO +1;
                }
            }

            // skip resets to 0, because a present field never causes later rules to be skipped.
            return decodeFields(bits, array, index + 1, newSize, result, cursorStack, 0);
        }
    }

    /**
     * Returns a field's size in bits. Fixed formats read the rule's "size". Formats with a
     * FieldSpec return offset + length, the bits needed to reach the end of the length prefix, or
     * they parse that prefix from decodedBitsFromAsyncDecoder and return the prefix end plus the
     * value bits.
     */
    public final int computeSize(JSONObject ruleJsonRaw, SizeMode sizeMode, boolean[] decodedBitsFromAsyncDecoder) throws Exception {
        String formatThatCouldBeAsyncDecoded = ruleJsonRaw.getString("format");
        boolean isDecodedAsynchronously = spec.findDecoder(formatThatCouldBeAsyncDecoded) != null;
        int size = -1;
        if (!isDecodedAsynchronously) {
            logger.stop();
            size = ruleJsonRaw.getInt("size");
        } else {
            String fieldName = ruleJsonRaw.getString("name");
            logger.stop();
            String formatString = ruleJsonRaw.getString("format");
            FieldSpec fs = spec.findDecoder(formatString);
            boolean isBitmapField = ruleJsonRaw.optBoolean("bitmap");
            // Bitmap rules are sized with no data bits passed in, so a variable width could not be
            // resolved for them.
            if (isBitmapField) {
                throw new Exception("problem in size calculation of " + ruleJsonRaw.getString("name") + ". A bitmap field should not have a variable length ");
            }

            if (sizeMode == SizeMode.MINIMAL_LENGTH_TO_READ_IN_ORDER_TO_RESOLVE_SIZE) {
                logger.stop();

                // E.g. offset 4 and length 8 mean 12 bits must be read before the prefix can be
                // parsed.
                size = fs.offset + fs.length;
            } else if (sizeMode == SizeMode.ACTUAL_LENGTH_OF_WHOLE_FIELD) {
                logger.stop();

                String hexString = BitCodec.bitsToString(decodedBitsFromAsyncDecoder);
                hexString = BitCodec.binaryToHex(hexString);
                byte[] decodedBytes =  BitCodec.hexToBytes(BitCodec.padLeft((((decodedBitsFromAsyncDecoder.length%8 == 0?0:1)+(decodedBitsFromAsyncDecoder.length/8))*2), hexString));

                // here we need to actually find the value of the size
                ruleJsonRaw.getString("name");
                int lengthInBit = 0;
                String bitString0 = BitCodec.bytesToHex(decodedBytes);
                fs.slicer.logger.stop();
                BitSlicer slicer = fs.slicer;
                Lifecycle logger = slicer.logger;
                logger.stop();
                boolean[] decodedBits = decodedBitsFromAsyncDecoder;
                int position = fs.offset;
                int length = fs.length;
                // The prefix sits at bits [offset, offset + length) of the copied slice; it is
                // read as unsigned and scaled by multiplier. E.g. offset 0, length 8, prefix
                // 00000011 and multiplier 8 give 24 value bits and a size of 32.
                boolean[] bitsLength = BitSlicer.slice(decodedBits, position, (position + length));
                String bitString = BitCodec.bitsToString(bitsLength);
                logger.stop();
                String hexString1 = BitCodec.binaryToHex(bitString);

                logger.stop();

                // Integer.parseInt throws when the prefix does not fit in an int, and that
                // exception leaves computeSize.
                lengthInBit = Integer.parseInt(hexString1, 16);

                lengthInBit *= fs.multiplier;

                size = fs.offset + fs.length + lengthInBit;

                logger.stop();
            }
        }

        if (size == -1) {
            throw new Exception("problem in size calculation of " + ruleJsonRaw);
        }

        logger.stop();

        return size;
    }
}
