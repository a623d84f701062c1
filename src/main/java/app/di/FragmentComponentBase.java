/*
 * Groups every interface a fragment component must implement: four app fragment interfaces, Hilt's
 * FragmentComponent, and the fragment entry point for view-model factories. FragmentComponentImpl
 * in AppComponent extends it.
 */
package app.di;

import app.chart.task.FragmentComponent;
import app.history.coroutine.HistoryInjector;
import app.ui.home.FragmentInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

public abstract class FragmentComponentBase implements FragmentComponent,
    HistoryInjector, FragmentInjector, app.setting.ads.FragmentInjector, dagger.hilt.android.components.FragmentComponent,
    DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent {
}
