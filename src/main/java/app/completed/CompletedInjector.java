package app.completed;

import com.solrivex.develop.timer.ui.completed.CompletedActivity;

/**
 * CompletedContextListener casts the object from generatedComponent() to this type.
 */
public interface CompletedInjector {
    void injectCompletedActivity(CompletedActivity completedActivity);
}
