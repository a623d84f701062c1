/*
 * Shows a borderless rate-the-app dialog with two buttons that both close the dialog and finish
 * the hosting Activity. The positive button first records a preference flag and opens the store
 * page.
 */
package app.alarm;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Window;
import android.widget.TextView;

import com.solrivex.develop.timer.R;

import app.util.StorePage;

public class RateAppDialog extends Dialog {

    public Context context;

    /**
     * msg and msgHint are ignored. The context must be an Activity, because both buttons cast it
     * to one to finish it.
     */
    public RateAppDialog(Context context, String msg, String msgHint) {
        super(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_rate_app);

        TextView btnGood = findViewById(R.id.btn_good);
        TextView btnLater = findViewById(R.id.btn_late);

        btnGood.setOnClickListener(v -> {
            // Show_rate is written as true before the store page opens, and apply saves it in the
            // background.
            SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(context).edit();
            edit.putBoolean("Show_rate", true);
            edit.apply();

            StorePage.open(context);

            dismiss();
            ((Activity)context).finish();
        });

        btnLater.setOnClickListener(v -> {
            dismiss();
            ((Activity)context).finish();
        });
    }
}
