/*
 * Abstract binding base for a tabbed pager screen: it keeps the container, back button,
 * ViewPager2, tab strip and an included header binding given to the constructor. One observable
 * local field is declared, and MeltarioBinding handles it as field 0.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import androidx.databinding.ViewDataBinding;

public abstract class MeltarioBaseBinding extends ViewDataBinding {
    public MeltarioBaseBinding(Object obj, View view, ConstraintLayout constraintLayout, ImageButton imageButton, ViewPager2 viewPager2, TabLayout tabLayout, AbstractViewBinding abstractViewBinding) {
        super(obj, view, 1);
        this.container = constraintLayout;
        this.backButton = imageButton;
        this.viewPager = viewPager2;
        this.tabLayout = tabLayout;
        this.headerBinding = abstractViewBinding;
    }

    public final ConstraintLayout container;

    public final ImageButton backButton;

    public final ViewPager2 viewPager;

    public final TabLayout tabLayout;

    /**
     * Passed straight through; the subclass checks it for null before registering it as contained.
     */
    public final AbstractViewBinding headerBinding;
}
