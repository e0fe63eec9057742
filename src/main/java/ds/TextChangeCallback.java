package ds;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * The text watcher a data-binding class sets on a text field: each change goes to the binding.
 */
public final class TextChangeCallback implements TextViewBindingAdapter.OnTextChanged {
    public final TextChangeListener listener;

    public TextChangeCallback(TextChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        listener.onTextChanged(text, start, before, count);
    }
}
