package ds;

/**
 * Receives the text changes of a data-binding class's text field (the binding's
 * android:onTextChanged expression), through a {@link TextChangeCallback}.
 */
public interface TextChangeListener {
    void onTextChanged(CharSequence text, int start, int before, int count);
}
