package app.ui.base;

import androidx.navigation.NavController;

public final class NavigateUpCallback extends e.a.d_2 {
    public final BaseFragment<?> fragment;

    public NavigateUpCallback(BaseFragment<?> fragment) {
        super(true);
        this.fragment = fragment;
    }

    /**
     * Navigation errors are logged and never propagated, so repeated back presses do not crash.
     */
    @Override
    public void a() {
        BaseFragment<?> current = fragment;
        // A null fragment fails here, before navigation is attempted.
        if (current == null) {
            throw new NullPointerException();
        }
        try {
            NavController controller = e.t.v.b.I0(current);
            controller.f();
        } catch (IllegalArgumentException e) {
            o.a.a_2.a("IllegalArgumentException Multiple navigation attempts handled.");
        } catch (Exception e) {
            o.a.a_2.a("Exception Multiple navigation attempts handled.");
        }
    }
}
