/*
 * Keeps the main screen's bottom tab bar in step with MainViewModel. Each tab icon's image and
 * background follow tabIndex, the bar's visibility follows tabBarVisible, and taps on the icons
 * call selectTab. Changes arrive through setViewModel or through onFieldChange callbacks from the
 * two observables. Each of these ORs a bit into dirtyFlags and leads to a rebind. executeBindings
 * then takes and clears dirtyFlags under the lock and only updates the views whose inputs those
 * bits cover, while click listeners are attached once, on the bind the constructor requests.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.timer.setting.listener.ClickListener;

import com.solrivex.develop.timer.ui.main.MainViewModel;

import app.util.binding.BindingAdapters;

/**
 * Binds the four bottom tab icons and the tab bar to MainViewModel. The icons map to tabs as
 * navIconHome home (0), navIconChart chart (1), navIconHistory history (2) and navIconSetting
 * setting (3).
 */
public class MainTabsBinding extends MainBindingBase implements ClickListener.ClickHandler{

  /**
   * Maps the container id to slot 6 of the seven-slot array that mapBindings fills; the
   * constructor then casts that slot to FragmentContainerView.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(com.solrivex.develop.timer.R.id.container, 6);
  }

  // bit 0: tab index, bit 1: tab bar visibility, bit 2: view model, bit 3: initial bind
  public long dirtyFlags = -1L;
  public final ConstraintLayout rootLayout;

  /**
   * Each listener forwards taps to onItemClick with the source id it was built with; ids 1 to 4
   * select tabs 0 to 3.
   */
  public final View.OnClickListener tabListener2;
  public final View.OnClickListener tabListener1;
  public final View.OnClickListener tabListener4;
  public final View.OnClickListener tabListener3;

  public MainTabsBinding(DataBindingComponent bindingComponent, View root) {
    // Seven is the array size, covering the indices 0 to 6 that the other constructor reads.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sViewsWithIds));
  }

  // The views are mapped once and then handed to the base constructor.
  private MainTabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 is the number of observed fields. Their local ids are 0 (tabIndex) and 1
    // (tabBarVisible), matching the cases in onFieldChange.
    super(bindingComponent, root, 2,(FragmentContainerView) bindings[6],(LinearLayout) bindings[1],(ImageView) bindings[3],(ImageView) bindings[5],(ImageView) bindings[4],(ImageView) bindings[2]);
    this.tabBar.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.navIconChart.setTag(null);
    this.navIconSetting.setTag(null);
    this.navIconHistory.setTag(null);
    this.navIconHome.setTag(null);
    // Stores this binding on the root view under the data binding tag, so the library can find the
    // binding again from the view.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);

    this.tabListener2 = new ClickListener(this, 2);

    this.tabListener1 = new ClickListener(this, 1);

    this.tabListener4 = new ClickListener(this, 4);

    this.tabListener3 = new ClickListener(this, 3);

    // Sets only bit 3, replacing the -1 from the field initializer; since both the 0xd and 0xe
    // masks include bit 3, the first executeBindings computes every view and also attaches the
    // click listeners.
    synchronized (this) {
      this.dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    // Snapshots and clears the flags under the lock, so a change reported while views are being
    // updated sets a fresh bit and is handled by the next pass instead of being lost.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    MainViewModel viewModel = this.viewModel;
    Drawable chartIcon;
    Drawable historyBackground;
    Drawable historyIcon;
    Drawable settingIcon;
    Drawable homeBackground;
    Drawable homeIcon;
    Drawable chartBackground;
    int tabBarVisibility;
    Drawable settingBackground;

    if ((dirtyFlags & 0xfL) != 0L) {
      // 0xd covers tab index, view model and initial bind, the inputs that decide the icons and
      // backgrounds.
      long tabFlags = dirtyFlags & 0xdL;
      if (tabFlags != 0L) {
        ObservableInt tabIndex;
        if (viewModel != null) {
          tabIndex = viewModel.tabIndex;
        } else {
          tabIndex = null;
        }
        // Local field id 0 here must stay in step with case 0 in onFieldChange.
        updateRegistration(0, tabIndex);

        int index;
        if (tabIndex != null) {
          index = tabIndex.get();
        } else {
          // With no view model or no tabIndex field, the home tab counts as selected.
          index = 0;
        }
        // For index 2 only historySelected is true, so history gets bg_select_tab_bottom and its
        // blue icon while the other three get the unselected background and gray icons; an index
        // outside 0 to 3 leaves all four unselected.
        boolean chartSelected = index == 1;
        boolean historySelected = index == 2;
        boolean settingSelected = index == 3;
        boolean homeSelected = index == 0;

        if (tabFlags != 0L) {
          if (chartSelected) {
            dirtyFlags |= 0x2000L;
            dirtyFlags |= 0x200000L;
          } else {
            dirtyFlags |= 0x1000L;
            dirtyFlags |= 0x100000L;
          }
        }
        if ((dirtyFlags & 0xdL) != 0L) {
          if (historySelected) {
            dirtyFlags |= 0x20000L;
            dirtyFlags |= 0x80000L;
          } else {
            dirtyFlags |= 0x10000L;
            dirtyFlags |= 0x40000L;
          }
        }
        if ((dirtyFlags & 0xdL) != 0L) {
          if (settingSelected) {
            dirtyFlags |= 0x20L;
            dirtyFlags |= 0x8000L;
          } else {
            dirtyFlags |= 0x10L;
            dirtyFlags |= 0x4000L;
          }
        }
        if ((dirtyFlags & 0xdL) != 0L) {
          if (homeSelected) {
            dirtyFlags |= 0x200L;
            dirtyFlags |= 0x800L;
          } else {
            dirtyFlags |= 0x100L;
            dirtyFlags |= 0x400L;
          }
        }

        chartIcon = AppCompatResources.getDrawable(this.navIconChart.getContext(),
            chartSelected ? com.solrivex.develop.timer.R.drawable.ic_tab_chart_blue
            : com.solrivex.develop.timer.R.drawable.ic_tab_chart_gray);
        if (chartSelected) {
          chartBackground = AppCompatResources.getDrawable(this.navIconChart.getContext(), com.solrivex.develop.timer.R.drawable.bg_select_tab_bottom);
        } else {
          chartBackground = AppCompatResources.getDrawable(this.navIconChart.getContext(), com.solrivex.develop.timer.R.drawable.bg_un_select_tab_bottom);
        }
        Context historyContext = this.navIconHistory.getContext();
        historyBackground = historySelected
            ? AppCompatResources.getDrawable(historyContext, com.solrivex.develop.timer.R.drawable.bg_select_tab_bottom)
            : AppCompatResources.getDrawable(historyContext, com.solrivex.develop.timer.R.drawable.bg_un_select_tab_bottom);
        historyIcon = historySelected
            ? AppCompatResources.getDrawable(this.navIconHistory.getContext(), com.solrivex.develop.timer.R.drawable.ic_tab_history_blue)
            : AppCompatResources.getDrawable(this.navIconHistory.getContext(), com.solrivex.develop.timer.R.drawable.ic_tab_history_gray);
        settingIcon = AppCompatResources.getDrawable(this.navIconSetting.getContext(),
            settingSelected ? com.solrivex.develop.timer.R.drawable.ic_tab_setting_blue
            : com.solrivex.develop.timer.R.drawable.ic_tab_setting_gray);
        Context settingContext = this.navIconSetting.getContext();
        if (settingSelected) {
          settingBackground = AppCompatResources.getDrawable(settingContext, com.solrivex.develop.timer.R.drawable.bg_select_tab_bottom);
        } else {
          settingBackground = AppCompatResources.getDrawable(settingContext, com.solrivex.develop.timer.R.drawable.bg_un_select_tab_bottom);
        }
        homeBackground = homeSelected
            ? AppCompatResources.getDrawable(this.navIconHome.getContext(), com.solrivex.develop.timer.R.drawable.bg_select_tab_bottom)
            : AppCompatResources.getDrawable(this.navIconHome.getContext(), com.solrivex.develop.timer.R.drawable.bg_un_select_tab_bottom);
        homeIcon = AppCompatResources.getDrawable(this.navIconHome.getContext(),
            homeSelected ? com.solrivex.develop.timer.R.drawable.ic_tab_home_blue
            : com.solrivex.develop.timer.R.drawable.ic_tab_home_gray);
      } else {
        // Placeholders only: the drawables are applied under the same 0xd test, so these nulls
        // never reach the views.
        historyIcon = null;
        settingIcon = null;
        chartIcon = null;
        homeBackground = null;
        homeIcon = null;
        settingBackground = null;
        historyBackground = null;
        chartBackground = null;
      }

      // 0xe covers tab bar visibility, view model and initial bind.
      long visibilityFlags = dirtyFlags & 0xeL;
      if (visibilityFlags != 0L) {
        ObservableBoolean tabBarVisible;
        if (viewModel != null) {
          tabBarVisible = viewModel.tabBarVisible;
        } else {
          tabBarVisible = null;
        }
        updateRegistration(1, tabBarVisible);

        boolean visible;
        if (tabBarVisible != null) {
          visible = tabBarVisible.get();
        } else {
          // A missing view model or field hides the bar, since false maps to View.GONE below.
          visible = false;
        }
        if (visibilityFlags != 0L) {
          dirtyFlags |= visible ? 128L : 64L;
        }
        tabBarVisibility = visible ? View.VISIBLE : View.GONE;
      } else {
        // This 0 is never applied, because setVisibility runs only when a bit in 0xe is set, and
        // then the computed value is used.
        tabBarVisibility = 0;
      }
    } else {
      settingBackground = null;
      historyIcon = null;
      settingIcon = null;
      chartIcon = null;
      homeBackground = null;
      homeIcon = null;
      tabBarVisibility = 0;
      chartBackground = null;
      historyBackground = null;
    }

    if ((dirtyFlags & 0xeL) != 0L) {
      this.tabBar.setVisibility(tabBarVisibility);
    }
    // Bit 3 is set only by the constructor, so the listeners are attached once, on the first bind.
    if ((dirtyFlags & 0x8L) != 0L) {
      // navIconChart shows chart, index 1, so it takes listener 2, which navigates to 1. The other
      // icons follow the same index-plus-one rule.
      BindingAdapters.setOnSingleClick(this.navIconChart, this.tabListener2);
      BindingAdapters.setOnSingleClick(this.navIconSetting, this.tabListener4);
      BindingAdapters.setOnSingleClick(this.navIconHistory, this.tabListener3);
      BindingAdapters.setOnSingleClick(this.navIconHome, this.tabListener1);
    }
    // All eight drawables are set together, so a change of index updates both the previously
    // selected and the newly selected tab in one pass.
    if ((dirtyFlags & 0xdL) != 0L) {
      this.navIconChart.setBackground(chartBackground);
      this.navIconChart.setImageDrawable(chartIcon);
      this.navIconSetting.setBackground(settingBackground);
      this.navIconSetting.setImageDrawable(settingIcon);
      this.navIconHistory.setBackground(historyBackground);
      this.navIconHistory.setImageDrawable(historyIcon);
      this.navIconHome.setBackground(homeBackground);
      this.navIconHome.setImageDrawable(homeIcon);
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local ids come from the updateRegistration calls in executeBindings; an unknown id returns
    // false, so no rebind follows.
    switch (localFieldId) {
        case 0 :
            return onChangeViewModelTabIndex((ObservableInt) object, fieldId);
        case 1 :
            return onChangeViewModelTabBarVisible((ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelTabIndex(ObservableInt viewModelTabIndex, int fieldId) {
    // The observable reports a change of its value with field id 0; returning true lets the base
    // class schedule a rebind, which then handles bit 0.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            this.dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeViewModelTabBarVisible(ObservableBoolean viewModelTabBarVisible, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            this.dirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void setViewModel(MainViewModel viewModel) {
    // Setting bit 2 makes the next pass re-register both observables of the new model and redraw
    // icons and visibility; null is accepted and results in home selected and the bar hidden.
    this.viewModel = viewModel;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    // 3 is the same variable id that setVariable accepts.
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public final void onItemClick(int sourceId, View view) {
      // Source ids 1 to 4 map to selectTab(id - 1); any other id, or a null view model, does
      // nothing.
      switch(sourceId) {
          case 1: {
              MainViewModel viewModel = this.viewModel;
              if (viewModel != null) {
                viewModel.selectTab(0);
              }
              break;
          }
          case 2: {
              MainViewModel viewModel = this.viewModel;
              if (viewModel != null) {
                viewModel.selectTab(1);
              }
              break;
          }
          case 3: {
              MainViewModel viewModel = this.viewModel;
              if (viewModel != null) {
                viewModel.selectTab(2);
              }
              break;
          }
          case 4: {
              MainViewModel viewModel = this.viewModel;
              if (viewModel != null) {
                viewModel.selectTab(3);
              }
              break;
          }
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // True while any bit is set, that is, until executeBindings has taken and cleared the flags.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only id 3 is handled; a non-null value that isn't a MainViewModel fails with a
    // ClassCastException in the cast, and other ids return false.
    if (3 == variableId) {
      setViewModel((MainViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
}
