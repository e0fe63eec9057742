/*
 * Abstract binding base that stores a container, a ViewPager and its TabLayout given to the
 * constructor. It declares no observable local fields and no variables.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ViewPagerTabsBinding extends ViewDataBinding {
    public ViewPagerTabsBinding(Object obj, View view, ConstraintLayout constraintLayout, ViewPager viewPager, TabLayout tabLayout) {
        super(obj, view, 0);
        this.container = constraintLayout;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
    }

    public final ConstraintLayout container;

    public final ViewPager viewPager;

    public final TabLayout tabLayout;
}
