/*
 * Abstract binding base for a collapsing app bar: it stores the app bar, its toolbar and the
 * collapsing layout given to the constructor, and offers a profile view-model slot that starts
 * null. One observable local field is declared to the superclass.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import app.login2.ProfileViewModel;

import androidx.databinding.ViewDataBinding;

public abstract class CollapsingToolbarBaseBinding extends ViewDataBinding {
    public final AppBarLayout appBar;

    public final Toolbar accountToolbar;

    public final CollapsingToolbarLayout collapsingToolbar;

    public ProfileViewModel viewModel;

    public CollapsingToolbarBaseBinding(Object obj, View view, AppBarLayout appBarLayout, Toolbar toolbar, CollapsingToolbarLayout collapsingToolbarLayout) {
        super(obj, view, 1);
        this.appBar = appBarLayout;
        this.accountToolbar = toolbar;
        this.collapsingToolbar = collapsingToolbarLayout;
    }
}
