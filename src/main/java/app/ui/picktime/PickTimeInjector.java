package app.ui.picktime;

import com.solrivex.develop.timer.ui.time.PickTimeActivity;

/**
 * The object returned by generatedComponent() on the pick-time activity must implement this.
 */
public interface PickTimeInjector {

    /**
     * @param activity PickTime Activity
     */
    void injectPickTime(PickTimeActivity activity);

}
