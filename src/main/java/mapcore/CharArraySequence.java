/*
 * Presents a char array as a CharSequence without copying it, so later changes to chars show
 * through. subSequence copies the range into a new String, and an out-of-range index throws.
 */
package mapcore;

public final class CharArraySequence implements CharSequence {
    public char[] chars;

    @Override
    public final char charAt(int index) {
        return this.chars[index];
    }

    @Override
    public final int length() {
        return this.chars.length;
    }

    @Override
    public final CharSequence subSequence(int startIndex, int endIndex) {
        return new String(this.chars, startIndex, endIndex - startIndex);
    }
}
