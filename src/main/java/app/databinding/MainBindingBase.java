/*
 * The constructor hands the binding component, root and observed-field count to ViewDataBinding
 * and keeps each view in a final field for callers to use directly. Unlike the views, the view
 * model field is public and mutable, and subclasses decide how setViewModel stores it and
 * schedules a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.solrivex.develop.timer.ui.main.MainViewModel;

/**
 * Base for the main screen binding. It holds the fragment container, the navigation layout and
 * four navigation icons, and viewModel is set through setViewModel.
 */
public abstract class MainBindingBase extends ViewDataBinding {
   public final FragmentContainerView fragmentContainer;
   public final LinearLayout tabBar;
   public final ImageView navIconChart;
   public final ImageView navIconSetting;
   public final ImageView navIconHistory;
   public final ImageView navIconHome;
   /**
    * Null until a model is assigned, since nothing in this class sets it.
    */
   public MainViewModel viewModel;

   public MainBindingBase(Object bindingComponent, View root, int localFieldCount, FragmentContainerView fragmentContainer, LinearLayout tabBar, ImageView navIconChart, ImageView navIconSetting, ImageView navIconHistory, ImageView navIconHome) {
      super(bindingComponent, root, localFieldCount);
      this.fragmentContainer = fragmentContainer;
      this.tabBar = tabBar;
      this.navIconChart = navIconChart;
      this.navIconSetting = navIconSetting;
      this.navIconHistory = navIconHistory;
      this.navIconHome = navIconHome;
   }

   /**
    * Implementations are expected to store the model and mark the binding for rebinding.
    */
   public abstract void setViewModel(MainViewModel viewModel);
}
