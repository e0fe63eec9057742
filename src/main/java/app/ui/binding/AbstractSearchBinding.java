/*
 * Abstract data-binding base for a search screen that holds its back and clear buttons, text
 * input, result RecyclerView, icon and root layout, plus two nested bindings for included layouts.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractSearchBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final ImageButton clearButton;
    /**
     * These are binding objects of included layouts, not views, so the included views are reached
     * through them.
     */
    @NonNull
    public final ButtonBarBinding searchInclude;
    @NonNull
    public final TextBindingBase resultsInclude;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final EditText searchEditText;


    public AbstractSearchBinding(Object bindingComponent, @NonNull View rootView, @NonNull ImageButton searchIncludeUserIconView, @NonNull ImageButton statusDotView,
                                    @NonNull ButtonBarBinding searchInclude, @NonNull TextBindingBase resultsInclude,
                                    @NonNull ConstraintLayout rootLayout, @NonNull ImageView userIconView, @NonNull RecyclerView titleView,
                                    @NonNull EditText searchEditText) {
        // Two observed-field slots are reserved in ViewDataBinding, giving a subclass's
        // onFieldChange indexes 0 and 1.
        super(bindingComponent, rootView, 2);
        // Fields are filled by argument position: the first ImageButton becomes backButton, the
        // second becomes clearButton, and the RecyclerView argument becomes recyclerView.
        this.backButton = searchIncludeUserIconView;
        this.clearButton = statusDotView;
        this.searchInclude = searchInclude;
        this.resultsInclude = resultsInclude;
        this.rootLayout = rootLayout;
        this.iconView = userIconView;
        this.recyclerView = titleView;
        this.searchEditText = searchEditText;
    }
}
