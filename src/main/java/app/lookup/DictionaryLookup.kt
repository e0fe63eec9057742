package app.lookup

import java.nio.charset.StandardCharsets

/**
 * Performs a binary search in a ByteArray of newline (\n) separated lines in sorted order.
 *
 * Bytes are compared as unsigned values.
 */
object DictionaryLookup {

    /**
     * Finds the line that equals the keys from [initialKeyIndex] on, joined with '.'.
     *
     * @param data The byte array containing all newline-separated entries
     * @param keysArray Array of keys to join, each as bytes
     * @param initialKeyIndex Index in keysArray to begin from
     * @return The matching line, or null if no match found
     */
    fun lookup(data: ByteArray, keysArray: Array<ByteArray>, initialKeyIndex: Int): String? {
        // Precondition: data ends with '\n' and no line is empty, or the scans below run past the
        // array.
        var start = 0
        var end = data.size
        while (start < end) {
            var center = (start + end) / 2
            // Move back to the newline before the center
            while (center > -1 && data[center] != '\n'.code.toByte()) {
                center--
            }
            val lineStart = center + 1
            // Starts at 1 because every line holds at least one byte.
            var len = 1
            while (data[lineStart + len] != '\n'.code.toByte()) {
                len++
            }
            val lineEnd = lineStart + len
            val lineLength = lineEnd - lineStart

            // Compare the joined keys to the line, byte by byte
            var searchKeysIndex = initialKeyIndex
            var expectDot = false
            var keySearchPos = 0
            var linePos = 0
            var compareResult = 0
            while (true) {
                val keyByte: Int
                if (expectDot) {
                    keyByte = '.'.code
                    expectDot = false
                } else {
                    // Masking keeps bytes unsigned, so 0x80 and above sort after ASCII.
                    keyByte = keysArray[searchKeysIndex][keySearchPos].toInt() and 0xff
                }
                compareResult = keyByte - (data[lineStart + linePos].toInt() and 0xff)
                if (compareResult != 0) {
                    break
                }
                linePos++
                keySearchPos++
                if (linePos == lineLength) {
                    break
                }
                if (keysArray[searchKeysIndex].size != keySearchPos) {
                    continue
                }
                if (searchKeysIndex == keysArray.size - 1) {
                    break
                }
                // Next key, separated by a '.'
                searchKeysIndex++
                keySearchPos = -1
                expectDot = true
            }
            // The key sorts before this line; keep searching the part before it.
            if (compareResult < 0) {
                end = center
            } else if (compareResult > 0) {
                // Skip past this line's newline and search the part after it.
                start = lineEnd + 1
            } else {
                // Same prefix: the shorter one sorts first
                val lineRemaining = lineLength - linePos
                // Only key bytes are counted, not separating dots. Keys ["com","example"] match
                // line "com.example" with both remainders 0.
                var keysRemaining = keysArray[searchKeysIndex].size - keySearchPos
                for (index in searchKeysIndex + 1 until keysArray.size) {
                    keysRemaining += keysArray[index].size
                }
                if (keysRemaining < lineRemaining) {
                    end = center
                } else if (keysRemaining > lineRemaining) {
                    start = lineEnd + 1
                } else {
                    // Exact match
                    return String(data, lineStart, lineLength, StandardCharsets.UTF_8)
                }
            }
        }
        return null
    }
}
