package app.di;

import app.chart.task.FragmentComponent;
import app.history.coroutine.HistoryInjector;
import app.di.ui.home.FragmentInjector;

import dagger.hilt.internal.GeneratedComponent;

/**
 * Base for FragmentComponentImpl; one type covers every fragment injector.
 */
public abstract class FragmentComponentBase implements FragmentComponent,
    HistoryInjector, FragmentInjector, app.di.ui.setting.FragmentInjector, g.a.a.c.b.b, GeneratedComponent {
}
