/*
 * Back-press handler, enabled from creation, that asks the fragment's NavController to navigate
 * up. When the lookup or the navigation throws, it writes a Timber debug log instead of crashing.
 */
package app.ui.base;

import androidx.activity.OnBackPressedCallback;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import timber.log.Timber;

public final class NavigateUpCallback extends OnBackPressedCallback {
    public final BaseFragment<?> fragment;

    public NavigateUpCallback(BaseFragment<?> fragment) {
        super(true);
        this.fragment = fragment;
    }

    @Override
    public void handleOnBackPressed() {
        BaseFragment<?> current = fragment;
        if (current == null) {
            throw new NullPointerException();
        }
        try {
            // findNavController throws IllegalStateException if the fragment has no NavController,
            // and the generic catch below turns that into a debug log.
            NavController controller = NavHostFragment.findNavController(current);
            controller.navigateUp();
        } catch (IllegalArgumentException e) {
            Timber.d("IllegalArgumentException Multiple navigation attempts handled.");
        } catch (Exception e) {
            Timber.d("Exception Multiple navigation attempts handled.");
        }
    }
}
