/*
 * Holds the main screen's views as final fields: app bar, drawer, alert frame, five floating
 * action buttons, logo, containers and scrim. It also holds an included settings binding for the
 * drawer's content. Two model fields, alert and navigation, start null. Only the navigation one
 * has an abstract setter, so subclasses decide what setting it triggers.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.viewmodel.FilterViewModel;
import obnevio.ObneVioViewModel;
import quebec.artm.chrono.ui.obnevio.AlertFrameLayout;
import androidx.databinding.ViewDataBinding;

public abstract
class MainDrawerBinding extends ViewDataBinding {

  
  /**
   * Unlike navigationModel, this field has no abstract setter in this class.
   */
  public ObneVioViewModel alertModel;
  

  public final AppBarLayout  appBar;
  

  /**
   * This is a nested binding rather than a view, so the included drawer layout keeps its own
   * binding object and flags.
   */
  public final SettingsSwitchesBinding  navContent;
  

  public final LinearLayout  bottomBar;
  

  public final DrawerLayout  drawerLayout;
  

  public final AlertFrameLayout  alertFrame;
  

  public final FloatingActionButton  fabPrimary;
  

  public final FloatingActionButton  fabSecondary;
  

  public final FloatingActionButton  fabTertiary;
  

  public final FloatingActionButton  fabQuaternary;
  

  public final FloatingActionButton  fabQuinary;
  

  public final ImageView  logoImage;
  

  public final FrameLayout  fragmentContainer;
  

  public final CoordinatorLayout  coordinatorLayout;
  

  public final FrameLayout  overlayContainer;
  

  public final View  scrim;
  

  public FilterViewModel navigationModel;

  
  public MainDrawerBinding(Object component, View root, AppBarLayout appBar, SettingsSwitchesBinding navContent, LinearLayout bottomBar, DrawerLayout drawerLayout, AlertFrameLayout alertFrame, FloatingActionButton fabPrimary, FloatingActionButton fabSecondary, FloatingActionButton fabTertiary, FloatingActionButton fabQuaternary, FloatingActionButton fabQuinary, ImageView logoImage, FrameLayout fragmentContainer, CoordinatorLayout coordinatorLayout, FrameLayout overlayContainer, View scrim
  ) {
    // The base class is told to track three observable local fields.
    super(component, root, 3);
    this.appBar = appBar;
    this.navContent = navContent;
    this.bottomBar = bottomBar;
    this.drawerLayout = drawerLayout;
    this.alertFrame = alertFrame;
    this.fabPrimary = fabPrimary;
    this.fabSecondary = fabSecondary;
    this.fabTertiary = fabTertiary;
    this.fabQuaternary = fabQuaternary;
    this.fabQuinary = fabQuinary;
    this.logoImage = logoImage;
    this.fragmentContainer = fragmentContainer;
    this.coordinatorLayout = coordinatorLayout;
    this.overlayContainer = overlayContainer;
    this.scrim = scrim;
  }

  /**
   * This is the only abstract member; each concrete binding defines what storing the model
   * triggers.
   */
  public abstract void setNavigationModel(FilterViewModel navigationModel);
}
