package app.di;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Base for ActivityRetainedComponentImpl, which supplies the retained lifecycle and hands out
 * activity component builders.
 */
public abstract class ActivityRetainedComponentBase implements
    g.a.a.b.a_2,
    ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    ActivityRetainedComponentManager.ActivityRetainedLifecycleEntryPoint,
    GeneratedComponent {
}
