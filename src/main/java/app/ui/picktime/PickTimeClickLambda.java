package app.ui.picktime;

import android.view.View;

import app.ui.home.HomeFragment;
import app.dialog.timepicker.SetTimeDialog;

import com.solrivex.develop.timer.ui.home.HomeViewModel;
import com.solrivex.develop.timer.ui.time.PickTimeActivity;

import j.q.b.l_2;
import j.q.c.j_2;
import j.q.c.k_2;

public final class PickTimeClickLambda extends k_2 implements l_2 {

    public final PickTimeActivity activity;

    public PickTimeClickLambda(PickTimeActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object m(Object o) {
        View it = (View) o;
        j_2.e(it, "it");

        // 클릭시 시간 선택 다이얼로그 표시
        SetTimeDialog dialog = new SetTimeDialog();
        // The dialog's result goes through this lambda, which stores the chosen mode and rebuilds
        // the pickers.
        PickTimeCountLambda callback = new PickTimeCountLambda(activity);

        j_2.e(callback, "callback");
        dialog.onTimeSelected = callback;
        // Show is requested before mode, seconds and config are assigned below.
        dialog.M0(activity.v(), SetTimeDialog.class.getSimpleName());

        // 선택된 시간에 설정값을 기반으로 설정-모드 제공

        HomeFragment companion = HomeFragment.Companion;
        HomeViewModel.Event lastState = HomeFragment.lastState;
        PickTimeActivity.PickDate pickDate = PickTimeActivity.currentPickDate(activity);
        int pickedSeconds = PickTimeActivity.pickedSeconds(activity);
        // A null last state fails this check.
        j_2.e(lastState, "event");
        // The dialog starts from the home screen's last state, the currently picked seconds and
        // the current picker config.
        dialog.mode = lastState;
        dialog.totalSeconds = pickedSeconds;
        dialog.config = pickDate;
        return j.k_2.a;
    }
}
