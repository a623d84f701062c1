/*
 * Holds the application's root component. The manager calls the supplier to create one
 * AppComponent, whose context module wraps this application, the first time generatedComponent()
 * runs, and returns that instance afterwards.
 */
package app.di;

import android.app.Application;

import com.solrivex.develop.timer.BaseApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class ComponentApplication extends Application implements GeneratedComponentManager {
  public final ApplicationComponentManager componentManager = new ApplicationComponentManager(
      new ComponentSupplier() {
        @Override
        public Object get() {
          return new AppComponent(new ApplicationContextModule(ComponentApplication.this));
        }
      });

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  /**
   * Injection runs before super.onCreate(). The cast throws ClassCastException unless this
   * application is a BaseApplication.
   */
  @Override
  public void onCreate() {
    ((AppInjector) componentManager.generatedComponent()).inject((BaseApplication) this);
    super.onCreate();
  }
}
