package app.ui.inject;

import f.a.a.a.b;
import f.a.a.a.g_2;

public final class NoOpListener implements b {
    /**
     * Shared instance; the private constructor keeps it the only one.
     */
    public static final NoOpListener INSTANCE = new NoOpListener();

    private NoOpListener() {
    }

    @Override // f.a.a.a.b
    public final void a(g_2 result) {
    }
}
