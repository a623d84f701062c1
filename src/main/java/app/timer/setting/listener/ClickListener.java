/*
 * Turns a view click into a ClickHandler call tagged with a fixed position, so one handler can
 * tell several views apart by that number.
 */
package app.timer.setting.listener;

import android.view.View;

public final class ClickListener implements View.OnClickListener {

    public final ClickHandler handler;
    public final int position;

    public ClickListener(ClickHandler handler, int position) {
        this.handler = handler;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        handler.onItemClick(position, view);
    }

    public interface ClickHandler {
        void onItemClick(int position, View view);
    }
}
