/*
 * Combines the five injector interfaces with Hilt's activity component, view-model factory and
 * fragment-builder entry points into one activity-level component type.
 */
package app.di;

import app.completed.CompletedInjector;
import app.ui.inject.main.MainInjector;
import app.timer.practice.actions.PracticeInjector;
import app.splash.init.SplashInjector;
import app.ui.picktime.PickTimeInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The body is empty, so every method of the component comes from the interfaces listed.
 */
public abstract class ActivityComponentBase implements
    CompletedInjector,
    MainInjector,
    PracticeInjector,
    SplashInjector,
    PickTimeInjector,
    ActivityComponent,
    DefaultViewModelFactories.ActivityEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    GeneratedComponent {
}
