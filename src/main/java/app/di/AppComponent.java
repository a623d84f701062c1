/*
 * Builds the app's object graph for Hilt. The root component lazily creates four app-wide
 * singletons: a DataStoreHelper, the Room database, its history DAO and a RecordRepository over
 * that DAO. Each one is stored in a field that starts as a sentinel and is replaced under
 * double-checked locking. A retained component per activity supplies a lifecycle and activity
 * component builders. Activity components build the view-model factory, and fragment components
 * delegate to it. The factory's view-model component maps each view-model class name to a
 * SwitchingProvider, whose get() constructs a new view model from the application context and the
 * shared singletons.
 */
package app.di;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.room.Room;

import app.data.dao.HistoryDao;
import app.data.repository.RecordRepository;
import app.data.store.DataStoreHelper;
import app.chart.task.ChartFragment;
import app.ui.home.HomeFragment;
import app.setting.ads.SettingFragment;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.solrivex.develop.timer.BaseApplication;
import com.solrivex.develop.timer.data.db.AppDatabase;
import com.solrivex.develop.timer.ui.chart.ChartViewModel;
import com.solrivex.develop.timer.ui.completed.CompletedActivity;
import com.solrivex.develop.timer.ui.completed.CompletedViewModel;
import com.solrivex.develop.timer.ui.history.HistoryFragment;
import com.solrivex.develop.timer.ui.history.HistoryViewModel;
import com.solrivex.develop.timer.ui.home.HomeViewModel;
import com.solrivex.develop.timer.ui.main.MainActivity;
import com.solrivex.develop.timer.ui.main.MainViewModel;
import com.solrivex.develop.timer.ui.practice.PracticeActivity;
import com.solrivex.develop.timer.ui.practice.PracticeViewModel;
import com.solrivex.develop.timer.ui.setting.SettingViewModel;
import com.solrivex.develop.timer.ui.splash.SplashActivity;
import com.solrivex.develop.timer.ui.splash.SplashViewModel;
import com.solrivex.develop.timer.ui.time.PickTimeActivity;
import com.solrivex.develop.timer.ui.time.PickTimeViewModel;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;
import dagger.internal.MemoizedSentinel;

import java.util.Map;

import javax.inject.Provider;

public final class AppComponent extends AppComponentBase {
  /**
   * Each singleton field starts as its own MemoizedSentinel and is overwritten with the real
   * object on first use. While the sentinel is still there it doubles as the lock for creating
   * that object, so no two fields share a lock.
   */
  public volatile Object dataStoreHelper = new MemoizedSentinel();

  public volatile Object database = new MemoizedSentinel();

  /**
   * Holds the history DAO taken from the database. Only getRecordRepository fills it, so the DAO
   * and the database are first created when a repository is first needed.
   */
  public volatile Object recordDao = new MemoizedSentinel();

  public volatile Object recordRepository = new MemoizedSentinel();

  /**
   * Supplies the application context to every constructor call below. It is set once here, from
   * the ComponentApplication that creates this component.
   */
  public final ApplicationContextModule appModule;

  public AppComponent(ApplicationContextModule appModule) {

    this.appModule = appModule;
  }

  /**
   * Returns the single DataStoreHelper. The read outside the lock skips locking once the helper
   * exists. The second read inside the lock stops a thread that waited on the sentinel from
   * building a second helper after another thread already stored one.
   */
  public static DataStoreHelper getDataStoreHelper(AppComponent component) {
    Object local = component.dataStoreHelper;
    if (local instanceof MemoizedSentinel) {
      // Locking the sentinel rather than the component lets different singletons be created on
      // different threads without waiting on each other.
      synchronized (local) {
        local = component.dataStoreHelper;
        if (local instanceof MemoizedSentinel) {
          local = new DataStoreHelper(ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule));
          // Throws if building the helper somehow reached this method again and stored a different
          // instance, instead of silently keeping two.
          DoubleCheck.reentrantCheck(component.dataStoreHelper, local);
          component.dataStoreHelper = local;
        }
      }
    }
    return (DataStoreHelper) local;
  }

  /**
   * Returns the single RecordRepository, creating the DAO it wraps on the way. Locks nest in the
   * order repository sentinel, DAO sentinel, then database sentinel inside getDatabase. Once the
   * repository exists, later calls return it after one volatile read and never touch the DAO field
   * again.
   */
  public static RecordRepository getRecordRepository(AppComponent component) {
    Object local = component.recordRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = component.recordRepository;
        if (local instanceof MemoizedSentinel) {
          // The DAO gets its own double-checked memoization, so the DAO stored in recordDao is the
          // one the repository receives.
          Object dao = component.recordDao;
          if (dao instanceof MemoizedSentinel) {
            synchronized (dao) {
              dao = component.recordDao;
              if (dao instanceof MemoizedSentinel) {
                dao = component.getDatabase().historyDao();
                DoubleCheck.reentrantCheck(component.recordDao, dao);
                component.recordDao = dao;
              }
            }
          }
          // Every view model that takes a repository gets this one instance, and with it one
          // shared DAO.
          local = new RecordRepository((HistoryDao) dao);
          DoubleCheck.reentrantCheck(component.recordRepository, local);
          component.recordRepository = local;
        }
      }
    }
    return (RecordRepository) local;
  }

  /**
   * Creates the Room database once per component, using the same sentinel-and-lock pattern as the
   * other singletons.
   */
  public final AppDatabase getDatabase() {
    Object local = database;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = database;
        if (local instanceof MemoizedSentinel) {
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appModule);
          // "baseJetpack" is the name Room uses for the database file. A different name makes the
          // app open a separate, empty database instead of the existing one.
          local = Room.databaseBuilder(context, AppDatabase.class, "baseJetpack").build();
          // Throws NullPointerException if the builder returned null, so a null is never cached in
          // the field.
          Preconditions.checkNotNullFromProvides(local);
          DoubleCheck.reentrantCheck(database, local);
          database = local;
        }
      }
    }
    return (AppDatabase) local;
  }

  /**
   * The body is empty, so the application receives no fields. The component itself still gets
   * created when ComponentApplication.onCreate fetches it to make this call.
   */
  @Override
  public void inject(BaseApplication application) {
  }

  /**
   * Every call returns a new builder, and each of its builds yields a new retained component with
   * its own lifecycle field.
   */
  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedComponentBuilderImpl();
  }

  public final class ActivityRetainedComponentImpl extends ActivityRetainedComponentBase {
    /**
     * Holds this retained component's ActivityRetainedLifecycle. It is created on the first
     * getActivityRetainedLifecycle() call with the same sentinel-and-lock pattern and is never
     * shared with another retained component.
     */
    public volatile Object lifecycle = new MemoizedSentinel();

    public ActivityRetainedComponentImpl() {
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      Object local = lifecycle;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = lifecycle;
          if (local instanceof MemoizedSentinel) {
            local = ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
            DoubleCheck.reentrantCheck(lifecycle, local);
            lifecycle = local;
          }
        }
      }
      return (ActivityRetainedLifecycle) local;
    }

    /**
     * A new builder on every call. The activity components it produces are created fresh from each
     * build.
     */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityComponentBuilderImpl();
    }

    /**
     * Each provider field stays null until getHiltViewModelMap() first needs it and is reused afterwards.
     */
    public final class ViewModelComponentImpl extends ViewModelComponentBase {
      public volatile Provider<ChartViewModel> chartViewModelProvider;

      public volatile Provider<CompletedViewModel> completedViewModelProvider;

      public volatile Provider<HistoryViewModel> historyViewModelProvider;

      public volatile Provider<HomeViewModel> homeViewModelProvider;

      public volatile Provider<MainViewModel> mainViewModelProvider;

      public volatile Provider<PickTimeViewModel> pickTimeViewModelProvider;

      public volatile Provider<PracticeViewModel> practiceViewModelProvider;

      public volatile Provider<SettingViewModel> settingViewModelProvider;

      public volatile Provider<SplashViewModel> splashViewModelProvider;

      /**
       * The handle is not stored, and none of the view models constructed in SwitchingProvider
       * takes it.
       */
      public ViewModelComponentImpl(SavedStateHandle savedStateHandle) {
      }

      // Collects the view model providers by class name into an immutable hash map.
      @Override
      public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
        // Sized for the nine entries put below. Adding a view model means changing this count, the
        // builder capacity, the key set in ActivityComponentImpl and the SwitchingProvider
        // switch.
        ImmutableMap.Builder<String, Provider<ViewModel>> builder = ImmutableMap.builderWithExpectedSize(9);
        // Copying the volatile field into a local reads it once, so the null test and the put use
        // the same provider. On the first call all nine fields are null, and nine providers with
        // ids 0 to 8 are created and cached. Later calls reuse them and only rebuild the map.
        Provider chartViewModel = chartViewModelProvider;
        int index = 0;
        if (chartViewModel == null) {
          chartViewModel = new SwitchingProvider<>(0);
          chartViewModelProvider = chartViewModel;
        }
        // Keys are fully qualified class names and must match the set built in
        // ActivityComponentImpl.getHiltInternalFactoryFactory().
        builder.put("com.solrivex.develop.timer.ui.chart.ChartViewModel", chartViewModel);
        Provider completedViewModel = completedViewModelProvider;
        if (completedViewModel == null) {
          completedViewModel = new SwitchingProvider<>(1);
          completedViewModelProvider = completedViewModel;
        }
        builder.put("com.solrivex.develop.timer.ui.completed.CompletedViewModel", completedViewModel);
        Provider historyViewModel = historyViewModelProvider;
        if (historyViewModel == null) {
          historyViewModel = new SwitchingProvider<>(2);
          historyViewModelProvider = historyViewModel;
        }
        builder.put("com.solrivex.develop.timer.ui.history.HistoryViewModel", historyViewModel);
        Provider homeViewModel = homeViewModelProvider;
        if (homeViewModel == null) {
          homeViewModel = new SwitchingProvider<>(3);
          homeViewModelProvider = homeViewModel;
        }
        builder.put("com.solrivex.develop.timer.ui.home.HomeViewModel", homeViewModel);
        Provider mainViewModel = mainViewModelProvider;
        if (mainViewModel == null) {
          mainViewModel = new SwitchingProvider<>(4);
          mainViewModelProvider = mainViewModel;
        }
        builder.put("com.solrivex.develop.timer.ui.main.MainViewModel", mainViewModel);
        Provider pickTimeViewModel = pickTimeViewModelProvider;
        if (pickTimeViewModel == null) {
          pickTimeViewModel = new SwitchingProvider<>(5);
          pickTimeViewModelProvider = pickTimeViewModel;
        }
        builder.put("com.solrivex.develop.timer.ui.time.PickTimeViewModel", pickTimeViewModel);
        Provider practiceViewModel = practiceViewModelProvider;
        if (practiceViewModel == null) {
          practiceViewModel = new SwitchingProvider<>(6);
          practiceViewModelProvider = practiceViewModel;
        }
        builder.put("com.solrivex.develop.timer.ui.practice.PracticeViewModel", practiceViewModel);
        Provider settingViewModel = settingViewModelProvider;
        if (settingViewModel == null) {
          settingViewModel = new SwitchingProvider<>(7);
          settingViewModelProvider = settingViewModel;
        }
        builder.put("com.solrivex.develop.timer.ui.setting.SettingViewModel", settingViewModel);
        Provider splashViewModel = splashViewModelProvider;
        if (splashViewModel == null) {
          splashViewModel = new SwitchingProvider<>(8);
          splashViewModelProvider = splashViewModel;
        }
        builder.put("com.solrivex.develop.timer.ui.splash.SplashViewModel", splashViewModel);
        // Returns a new immutable map on each call that holds the cached providers. A key put
        // twice would make build() throw IllegalArgumentException.
        return builder.build();
      }

      /**
       * Represents one view model selected by id. It caches no instance, so every get() constructs
       * a new view model.
       */
      public final class SwitchingProvider<T> implements Provider<T> {
        public final int id;

        public SwitchingProvider(int id) {
          this.id = id;
        }

        /**
         * Each branch passes the application context from appModule and the component-wide
         * DataStoreHelper and RecordRepository. As a result, all view models share one helper and
         * one repository. The unchecked cast to T holds only while each id stays paired with the
         * map key of the matching class.
         */
        @Override
        public T get() {
          // Ids follow the order in getHiltViewModelMap(): 0 Chart, 1 Completed, 2 History, 3 Home, 4 Main, 5
          // PickTime, 6 Practice, 7 Setting, 8 Splash.
          switch (id) {
            // Chart, History and Home view models take the context, helper and repository. Getting
            // one of them first may create the database through getRecordRepository.
            case 0:
              return (T) new ChartViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponent.this.appModule),
                  getDataStoreHelper(AppComponent.this), getRecordRepository(AppComponent.this));
            // The completed screen's view model needs no context, only the helper and the
            // repository.
            case 1:
              return (T) new CompletedViewModel(getDataStoreHelper(AppComponent.this),
                  getRecordRepository(AppComponent.this));
            case 2:
              return (T) new HistoryViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponent.this.appModule),
                  getDataStoreHelper(AppComponent.this), getRecordRepository(AppComponent.this));
            case 3:
              return (T) new HomeViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponent.this.appModule),
                  getDataStoreHelper(AppComponent.this), getRecordRepository(AppComponent.this));
            case 4:
              // Main and PickTime view models take no arguments, so building them touches none of
              // the singletons.
              return (T) new MainViewModel();
            case 5:
              return (T) new PickTimeViewModel();
            case 6:
              // Practice, Setting and Splash view models take no repository, so creating them
              // never opens the database.
              return (T) new PracticeViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponent.this.appModule),
                  getDataStoreHelper(AppComponent.this));
            case 7:
              return (T) new SettingViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponent.this.appModule),
                  getDataStoreHelper(AppComponent.this));
            case 8:
              return (T) new SplashViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponent.this.appModule),
                  getDataStoreHelper(AppComponent.this));
            default:
              // An id outside 0 to 8 fails at once with an AssertionError carrying that id.
              throw new AssertionError(id);
          }
        }
      }
    }

    /**
     * Collects the SavedStateHandle before a ViewModelComponentImpl is built.
     * getHiltInternalFactoryFactory creates one builder per factory.
     */
    public final class ViewModelComponentBuilderImpl implements ViewModelComponentBuilder {
      public SavedStateHandle savedStateHandle;

      public ViewModelComponentBuilderImpl() {
      }

      @Override
      public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        // A null handle throws NullPointerException here, at the setter, rather than later at
        // build time.
        this.savedStateHandle = Preconditions.checkNotNull(handle);
        return this;
      }

      @Override
      public ViewModelComponentImpl build() {
        // Throws IllegalStateException if savedStateHandle() was never called, so the setter must
        // run before build().
        Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
        return new ViewModelComponentImpl(savedStateHandle);
      }
    }

    public final class ActivityComponentImpl extends ActivityComponentBase {
      /**
       * The activity is not kept; nothing in this component reads it.
       */
      public ActivityComponentImpl(Activity activity) {
      }

      @Override
      public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Turns the context from appModule into its application context and casts it. A context
        // that is not an Application would throw ClassCastException here.
        Application application = (Application) ApplicationContextModule_ProvideContextFactory.provideContext(AppComponent.this.appModule).getApplicationContext();
        Preconditions.checkNotNullFromProvides(application);
        Preconditions.checkNotNullFromProvides("com.solrivex.develop.timer.ui.chart.ChartViewModel");
        Preconditions.checkNotNullFromProvides("com.solrivex.develop.timer.ui.completed.CompletedViewModel");
        Preconditions.checkNotNullFromProvides("com.solrivex.develop.timer.ui.history.HistoryViewModel");
        Preconditions.checkNotNullFromProvides("com.solrivex.develop.timer.ui.home.HomeViewModel");
        Preconditions.checkNotNullFromProvides("com.solrivex.develop.timer.ui.main.MainViewModel");
        Preconditions.checkNotNullFromProvides("com.solrivex.develop.timer.ui.time.PickTimeViewModel");
        Preconditions.checkNotNullFromProvides("com.solrivex.develop.timer.ui.practice.PracticeViewModel");
        Preconditions.checkNotNullFromProvides("com.solrivex.develop.timer.ui.setting.SettingViewModel");
        Preconditions.checkNotNullFromProvides("com.solrivex.develop.timer.ui.splash.SplashViewModel");
        // Must list the same nine names as the keys put in the view-model map. The first
        // six are fixed parameters and the rest go through the varargs array.
        ImmutableSet viewModelKeys = ImmutableSet.of("com.solrivex.develop.timer.ui.chart.ChartViewModel",
            "com.solrivex.develop.timer.ui.completed.CompletedViewModel",
            "com.solrivex.develop.timer.ui.history.HistoryViewModel",
            "com.solrivex.develop.timer.ui.home.HomeViewModel",
            "com.solrivex.develop.timer.ui.main.MainViewModel",
            "com.solrivex.develop.timer.ui.time.PickTimeViewModel",
            new String[]{"com.solrivex.develop.timer.ui.practice.PracticeViewModel",
                "com.solrivex.develop.timer.ui.setting.SettingViewModel",
                "com.solrivex.develop.timer.ui.splash.SplashViewModel"});
        // Every call creates its own builder, so each factory returned builds view-model
        // components independently.
        ViewModelComponentBuilderImpl viewModelComponentBuilder = new ViewModelComponentBuilderImpl();
        // A new factory object is made on every call from the application, the nine keys and the
        // builder. Fragments reach this same method through FragmentComponentImpl.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(application, viewModelKeys, viewModelComponentBuilder);
      }

      /**
       * These injection methods are empty, so the activities receive no fields from this
       * component.
       */
      @Override
      public void injectPracticeActivity(PracticeActivity activity) {
      }

      @Override
      public void injectSplash(SplashActivity activity) {
      }

      @Override
      public void inject(MainActivity activity) {
      }

      @Override
      public void injectCompletedActivity(CompletedActivity activity) {
      }

      @Override
      public void injectPickTime(PickTimeActivity activity) {
      }

      /**
       * A fresh builder per call; the fragment components it builds keep no reference to their
       * fragment.
       */
      @Override
      public FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentComponentBuilderImpl();
      }

      /**
       * getHiltInternalFactoryFactory() delegates to the enclosing activity component, so a fragment sees the same view-model
       * keys as its activity.
       */
      public final class FragmentComponentImpl extends FragmentComponentBase {
        public FragmentComponentImpl(Fragment fragment) {
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
          return ActivityComponentImpl.this.getHiltInternalFactoryFactory();
        }

        /**
         * The four fragment injection methods are empty, so these fragments receive no fields from
         * the component.
         */
        @Override
        public void injectChartFragment(ChartFragment fragment) {
        }

        @Override
        public void injectHomeFragment(HomeFragment fragment) {
        }

        @Override
        public void injectSettingFragment(SettingFragment fragment) {
        }

        @Override
        public void injectHistoryFragment(HistoryFragment fragment) {
        }
      }

      /**
       * Follows the same rules as the view-model builder. fragment() rejects null immediately, and
       * build() throws IllegalStateException if no fragment was set.
       */
      public final class FragmentComponentBuilderImpl implements FragmentComponentBuilder {
        public Fragment fragment;

        public FragmentComponentBuilderImpl() {
        }

        @Override
        public FragmentComponentBuilder fragment(Fragment fragment) {
          this.fragment = Preconditions.checkNotNull(fragment);
          return this;
        }

        @Override
        public FragmentComponentImpl build() {
          Preconditions.checkBuilderRequirement(fragment, Fragment.class);
          return new FragmentComponentImpl(fragment);
        }
      }
    }

    /**
     * activity() must be called with a non-null activity before build(). Otherwise it throws
     * NullPointerException or IllegalStateException, respectively.
     */
    public final class ActivityComponentBuilderImpl implements ActivityComponentBuilder {
      public Activity activity;

      public ActivityComponentBuilderImpl() {
      }

      @Override
      public ActivityComponentBuilder activity(Activity activity) {
        this.activity = Preconditions.checkNotNull(activity);
        return this;
      }

      @Override
      public ActivityComponentImpl build() {
        Preconditions.checkBuilderRequirement(activity, Activity.class);
        return new ActivityComponentImpl(activity);
      }
    }
  }

  /**
   * Needs no inputs. Every build() returns a new retained component, so lifecycles are never
   * shared between retained components.
   */
  public final class ActivityRetainedComponentBuilderImpl implements ActivityRetainedComponentBuilder {
    public ActivityRetainedComponentBuilderImpl() {
    }

    @Override
    public ActivityRetainedComponentImpl build() {
      return new ActivityRetainedComponentImpl();
    }
  }
}
