/*
 * Holds the views of a search bar for a data-binding subclass: a back button, a clear button, a
 * results list, a text input and a frame container, all stored once by the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

public abstract class SearchBarBinding extends ViewDataBinding {

    public final ImageButton backButton;
    public final ImageButton clearButton;
    public final RecyclerView resultsList;
    public final EditText searchInput;
    public final FrameLayout container;

    public SearchBarBinding(Object component, final View view, final ImageButton backButton, final ImageButton clearButton, final RecyclerView resultsList, final EditText searchInput, final FrameLayout container) {
        // The 0 reserves no observed local fields at this level.
        super(component, view, 0);
        this.backButton = backButton;
        this.clearButton = clearButton;
        this.resultsList = resultsList;
        this.searchInput = searchInput;
        this.container = container;
    }
}
