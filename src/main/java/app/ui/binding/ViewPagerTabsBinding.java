package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import u4.h0_2;

/**
 * Container, pager and tabs views, all final and set once in the constructor. There is no view
 * model field.
 */
public abstract class ViewPagerTabsBinding extends h0_2 {
    public ViewPagerTabsBinding(Object obj, View view, ConstraintLayout constraintLayout, ViewPager viewPager, TabLayout tabLayout) {
        super(view, 0, obj);
        this.container = constraintLayout;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
    }

    public final ConstraintLayout container;

    public final ViewPager viewPager;

    public final TabLayout tabLayout;
}
