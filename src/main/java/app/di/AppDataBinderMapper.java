/*
 * Turns an inflated layout's root view into its data-binding class for fifteen layouts. A static
 * table maps each R.layout id to a small local number. getDataBinder switches on that number and
 * checks the root view's tag before constructing the binding. Any id outside the table yields
 * null. collectDependencies adds the data-binding library's base mapper alongside this one.
 */
package app.di;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.databinding.ChartBinding;
import app.databinding.CompletedBindingImpl;
import app.databinding.HistoryBindingImpl;
import app.databinding.HistoryItemBindingImpl;
import app.databinding.HomeBinding;
import app.databinding.InputDialogBindingImpl;
import app.databinding.MainTabsBinding;
import app.databinding.PickerDialogBindingImpl;
import app.databinding.PracticeBindingImpl;
import app.databinding.PrepareTimeBindingImpl;
import app.databinding.SettingBindingImpl;
import app.databinding.SplashBindingImpl;
import app.databinding.TimeInputDialogBindingImpl;
import app.databinding.TotalBindingImpl;
import app.databinding.VipDialogBindingImpl;

import com.solrivex.develop.timer.R;

import java.util.ArrayList;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 has to
   * mean "not one of these layouts".
   */
  private static final int LAYOUT_ACTIVITYCOMPLETED = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_ACTIVITYPRACTICE = 3;

  private static final int LAYOUT_ACTIVITYREMOVEADS = 4;

  private static final int LAYOUT_ACTIVITYSPLASH = 5;

  private static final int LAYOUT_DIALOGPICKNUMBER = 6;

  private static final int LAYOUT_DIALOGPICKPREPARE = 7;

  private static final int LAYOUT_DIALOGSETTIME = 8;

  private static final int LAYOUT_DIALOGSETTIMESETTING = 9;

  private static final int LAYOUT_FRAGMENTCHART = 10;

  private static final int LAYOUT_FRAGMENTHISTORY = 11;

  private static final int LAYOUT_FRAGMENTHOME = 12;

  private static final int LAYOUT_FRAGMENTSETTING = 13;

  private static final int LAYOUT_ITEMCHILDHISTORY = 14;

  private static final int LAYOUT_ITEMHEADERHISTORY = 15;

  /**
   * Keys are R.layout ids and values are the local numbers. The capacity of 15 matches the fifteen
   * puts below. Adding a layout needs a new constant, a put here and a case in getDataBinder.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(15);

  static {
    layoutIds.put(R.layout.activity_completed, LAYOUT_ACTIVITYCOMPLETED);
    layoutIds.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    layoutIds.put(R.layout.activity_practice, LAYOUT_ACTIVITYPRACTICE);
    layoutIds.put(R.layout.activity_remove_ads, LAYOUT_ACTIVITYREMOVEADS);
    layoutIds.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    layoutIds.put(R.layout.dialog_pick_number, LAYOUT_DIALOGPICKNUMBER);
    layoutIds.put(R.layout.dialog_pick_prepare, LAYOUT_DIALOGPICKPREPARE);
    layoutIds.put(R.layout.dialog_set_time, LAYOUT_DIALOGSETTIME);
    layoutIds.put(R.layout.dialog_set_time_setting, LAYOUT_DIALOGSETTIMESETTING);
    layoutIds.put(R.layout.fragment_chart, LAYOUT_FRAGMENTCHART);
    layoutIds.put(R.layout.fragment_history, LAYOUT_FRAGMENTHISTORY);
    layoutIds.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    layoutIds.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    layoutIds.put(R.layout.item_child_history, LAYOUT_ITEMCHILDHISTORY);
    layoutIds.put(R.layout.item_header_history, LAYOUT_ITEMHEADERHISTORY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.fragment_home looks up to 12, so the LAYOUT_FRAGMENTHOME case runs. An
    // id not in the table looks up to 0, which skips straight to return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root of each bound layout carries a tag of the form layout/<name>_0. A root with no
      // tag fails at once with a RuntimeException, before any layout-specific check.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCOMPLETED: {
          // Only the exact tag for this layout is accepted. Any other tag, such as a root that
          // came from a different layout, throws IllegalArgumentException naming the layout and
          // the tag received.
          if("layout/activity_completed_0".equals(tag)) {
            return new CompletedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_completed is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            return new MainTabsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRACTICE: {
          if("layout/activity_practice_0".equals(tag)) {
            return new PracticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_practice is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREMOVEADS: {
          if("layout/activity_remove_ads_0".equals(tag)) {
            return new VipDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_remove_ads is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if("layout/activity_splash_0".equals(tag)) {
            return new SplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPICKNUMBER: {
          if("layout/dialog_pick_number_0".equals(tag)) {
            return new PickerDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pick_number is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPICKPREPARE: {
          if("layout/dialog_pick_prepare_0".equals(tag)) {
            return new PrepareTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pick_prepare is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSETTIME: {
          if("layout/dialog_set_time_0".equals(tag)) {
            return new InputDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_set_time is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSETTIMESETTING: {
          if("layout/dialog_set_time_setting_0".equals(tag)) {
            return new TimeInputDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_set_time_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHART: {
          if("layout/fragment_chart_0".equals(tag)) {
            return new ChartBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chart is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHISTORY: {
          if("layout/fragment_history_0".equals(tag)) {
            return new HistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if("layout/fragment_home_0".equals(tag)) {
            return new HomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTING: {
          if("layout/fragment_setting_0".equals(tag)) {
            return new SettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHILDHISTORY: {
          if("layout/item_child_history_0".equals(tag)) {
            return new HistoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_child_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHEADERHISTORY: {
          if("layout/item_header_history_0".equals(tag)) {
            return new TotalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_header_history is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids missing from the table, since each of the local numbers 1 to 15 has a
    // case that returns or throws.
    return null;
  }

  /**
   * Nothing is bound from multiple root views here. A null or empty array returns null at once,
   * and for a known layout only the first view's tag is checked before null is returned.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    if(layoutIds.get(layoutId) > 0) {
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Returns a one-element list holding the data-binding library's base-adapters mapper, so the
    // runtime consults it as well as this class.
    ArrayList<DataBinderMapper> appLibBinderMappers = new ArrayList<DataBinderMapper>(1);
    appLibBinderMappers.add(new DataBinderMapperImpl());
    return appLibBinderMappers;
  }
}
