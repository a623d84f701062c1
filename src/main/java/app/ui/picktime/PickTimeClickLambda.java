/*
 * Click handler that opens a SetTimeDialog and routes its result to PickTimeCountLambda. It fills
 * the dialog with the last home action, the currently picked seconds and the current pick
 * configuration.
 */
package app.ui.picktime;

import android.view.View;

import app.ui.home.HomeFragment;
import app.dialog.timepicker.SetTimeDialog;

import com.solrivex.develop.timer.ui.home.HomeViewModel;
import com.solrivex.develop.timer.ui.time.PickTimeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PickTimeClickLambda extends Lambda implements Function1 {

    public final PickTimeActivity activity;

    public PickTimeClickLambda(PickTimeActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object o) {
        View it = (View) o;
        Intrinsics.checkNotNullParameter(it, "it");

        // 클릭시 시간 선택 다이얼로그 표시
        SetTimeDialog dialog = new SetTimeDialog();
        // The dialog's result goes through this lambda, which stores the chosen value and rebuilds
        // the pickers.
        PickTimeCountLambda callback = new PickTimeCountLambda(activity);

        Intrinsics.checkNotNullParameter(callback, "callback");
        dialog.onTimeSelected = callback;
        dialog.show(activity.getSupportFragmentManager(), SetTimeDialog.class.getSimpleName());

        // 선택된 시간에 설정값을 기반으로 설정-모드 제공

        HomeViewModel.Action lastState = HomeFragment.lastState;
        PickTimeActivity.PickDate pickDate = PickTimeActivity.currentPickDate(activity);
        int pickedSeconds = PickTimeActivity.pickedSeconds(activity);
        // Throws if HomeFragment.lastState is still null, so the click fails when no home action
        // has been recorded yet.
        Intrinsics.checkNotNullParameter(lastState, "event");
        // These fields are assigned after show. That works because show only commits a fragment
        // transaction that runs later on the main thread, so the values are set before the dialog
        // is created.
        dialog.mode = lastState;
        dialog.totalSeconds = pickedSeconds;
        dialog.config = pickDate;
        return Unit.INSTANCE;
    }
}
