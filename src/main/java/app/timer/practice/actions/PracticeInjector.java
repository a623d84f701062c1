package app.timer.practice.actions;

import com.solrivex.develop.timer.ui.practice.PracticeActivity;

/**
 * PracticeContextListener casts the object from generatedComponent() to this type.
 */
public interface PracticeInjector {
    void injectPracticeActivity(PracticeActivity practiceActivity);
}
