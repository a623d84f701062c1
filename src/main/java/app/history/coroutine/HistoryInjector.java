package app.history.coroutine;

import com.solrivex.develop.timer.ui.history.HistoryFragment;

/**
 * HistoryFragmentBase casts the object from generatedComponent() to this type.
 */
public interface HistoryInjector {
    void injectHistoryFragment(HistoryFragment historyFragment);
}
