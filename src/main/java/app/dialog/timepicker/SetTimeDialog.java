/*
 * A full-screen dialog where the user enters either a duration (minutes and seconds) or a plain
 * count for one home-screen setting, then passes the result to onTimeSelected.
 * onContentViewCreated sets the icon, texts and button colour from mode and fills the fields from
 * totalSeconds. It also installs text watchers that send each edit through adjustMinutes or
 * onSecondsChanged, which clamp the fields according to config.getEvent(). When
 * config.isPickTime() is true, both fields are shown and the result is in seconds; otherwise only
 * the first field is shown and its number is returned as is. The public fields must be set before
 * the view is created, because a null config skips all content setup.
 */
package app.dialog.timepicker;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;

import com.solrivex.develop.timer.R;
import com.solrivex.develop.timer.ui.home.HomeViewModel;
import com.solrivex.develop.timer.ui.time.PickTimeActivity;

import app.util.binding.BindingAdapters;
import app.databinding.InputDialogBinding;
import app.util.date.DateUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.TimeUnit;

/**
 * Màn hình set số phút và giây sau khi đã chọn được sự kiện để bắt đầu đếm time
 * Nhập dữ liệu vào ở số phút
 * sau khi xong thì ấn nút cancel hoặc done
 * nút cancel thì dismiss màn hình
 * nút done lưu lại số phút hiện tại
 */
@SuppressLint({"UseRequireInsteadOfGet", "ResourceType"})
public final class SetTimeDialog extends BindingDialogFragment<InputDialogBinding> {

    // Only drives the styling in onContentViewCreated; the clamping rules read config.getEvent()
    // instead, so the two can disagree without error.
    public HomeViewModel.Action mode;
    // When null, onContentViewCreated does nothing, and adjustMinutes and onSecondsChanged return
    // without clamping.
    public PickTimeActivity.PickDate config;
    // The starting value. In pick-time mode it is split into mm:ss, so 125 shows as "02" and "05";
    // otherwise it is shown directly as a count.
    public int totalSeconds;
    // The last minute value handled by adjustMinutes, with -1 meaning none yet. Because
    // adjustMinutes calls setText, it re-enters the watcher; the repeat of the same value then
    // returns early. For example, typing 95 writes "90", the watcher passes 90, which is then
    // stored, and the next pass stops. Zero is never skipped, so it is re-checked on every edit.
    public int lastMinutes = -1;
    // Same early-return guard for onSecondsChanged, which also writes back into the field it
    // watches.
    public int lastSeconds = -1;
    // Receives a total in seconds in pick-time mode, or the plain count otherwise; when null,
    // confirming only dismisses.
    public Function1<? super Integer, Unit> onTimeSelected;

    public SetTimeDialog() {
        super(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_set_time;
    }


    @Override
    public ViewGroup getAnimationTarget() {
        return getBinding().rootLayout;
    }

    @Override
    public boolean isFullHeight() {
        return true;
    }

    @Override
    public boolean isFullWidth() {
        return true;
    }

    @Override
    public void onContentViewCreated(View view) {
        if (config == null) return;
        // The three timed modes share the "minutes" label; exercises and rounds use count labels.
        // Any other mode keeps the layout defaults.
        if (Intrinsics.areEqual(mode, HomeViewModel.Action.EditWork.INSTANCE)) {
            getBinding().imvIcon.setImageResource(R.drawable.ic_home_work);
            getBinding().tvDone.setTextColor(Color.parseColor("#FA5222"));
            getBinding().tvDone.setText(getString(R.string.set_time));
            getBinding().tvTitle.setText(getString(R.string.set_time_work));
            getBinding().tvDesLeft.setText(getString(R.string.minutes));
        } else if (Intrinsics.areEqual(mode, HomeViewModel.Action.EditRest.INSTANCE)) {
            getBinding().imvIcon.setImageResource(R.drawable.ic_home_rest);
            getBinding().tvDone.setTextColor(Color.parseColor("#6757F5"));
            getBinding().tvDone.setText(getString(R.string.set_time));
            getBinding().tvTitle.setText(getString(R.string.set_time_rest));
            getBinding().tvDesLeft.setText(getString(R.string.minutes));
        } else if (Intrinsics.areEqual(mode, HomeViewModel.Action.EditRoundReset.INSTANCE)) {
            getBinding().imvIcon.setImageResource(R.drawable.ic_home_round_reset);
            getBinding().tvDone.setTextColor(Color.parseColor("#E03C3B"));
            getBinding().tvDone.setText(getString(R.string.set_time));
            getBinding().tvTitle.setText(getString(R.string.set_time_round_reset));
            getBinding().tvDesLeft.setText(getString(R.string.minutes));

        } else if (Intrinsics.areEqual(mode, HomeViewModel.Action.EditExercises.INSTANCE)) {
            getBinding().imvIcon.setImageResource(R.drawable.ic_home_exercises);
            getBinding().tvDone.setTextColor(Color.parseColor("#FBBA14"));
            getBinding().tvDone.setText(getString(R.string.set_exercise));
            getBinding().tvTitle.setText(getString(R.string.set_exercises));
            getBinding().tvDesLeft.setText(getString(R.string.exercise));

        } else if (Intrinsics.areEqual(mode, HomeViewModel.Action.EditRounds.INSTANCE)) {
            getBinding().imvIcon.setImageResource(R.drawable.ic_home_rounds);
            getBinding().tvDone.setTextColor(Color.parseColor("#25BB5B"));
            getBinding().tvDone.setText(getString(R.string.set_round));
            getBinding().tvTitle.setText(getString(R.string.set_rounds));
            getBinding().tvDesLeft.setText(getString(R.string.round));
        }

        if (Intrinsics.areEqual(config == null ? null : config.isPickTime(), true)) {
            // toSeconds on SECONDS is the identity, so this is totalSeconds % 60. Example: 125
            // gives minute 2 and seconds 5.
            long minute = TimeUnit.SECONDS.toMinutes(totalSeconds);
            long seconds = TimeUnit.SECONDS.toSeconds(totalSeconds) % 60;

            getBinding().edtValue1.setText(DateUtilsKt.padTwoDigitsLong(minute));
            getBinding().edtValue2.setText(DateUtilsKt.padTwoDigitsLong(seconds));
            BindingAdapters.show(getBinding().llParentPicker2);
            // NEXT lets the keyboard move on to the seconds field; the single-field case uses DONE
            // instead.
            getBinding().edtValue1.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        } else {
            getBinding().edtValue1.setText(DateUtilsKt.padTwoDigitsInt(totalSeconds));
            BindingAdapters.hide(getBinding().llParentPicker2);
            getBinding().edtValue1.setImeOptions(EditorInfo.IME_ACTION_DONE);
        }
        // Posted so it runs after the text set above is in place, putting the cursor at the end so
        // typing appends.
        getBinding().edtValue1.post(() -> selectMinutesEnd(SetTimeDialog.this));
        getBinding().edtValue1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // Empty text is skipped because parseInt would throw on it; any other
                    // unparsable text is dropped by the catch below.
                    if (!String.valueOf(s).isEmpty()) {
                        int minutesNumber = Integer.parseInt(String.valueOf(s));
                        applyMinutes(SetTimeDialog.this, minutesNumber);
                    }

                    // Auto-advance to seconds once two minute digits are typed. The field is read
                    // again because adjustMinutes may have rewritten it, for example from 95 to
                    // 90. At config.getMaxLeft(), focus stays put.
                    if (String.valueOf(s).length() >= 2 && getBinding().llParentPicker2.getVisibility() == View.VISIBLE) {
                        int minutes = getBinding().edtValue1.getText().toString().isEmpty() ? 0 : Integer.parseInt(getBinding().edtValue1.getText().toString());
                        if (config == null || minutes != config.getMaxLeft()) {
                            getBinding().edtValue2.requestFocus();
                            getBinding().edtValue2.setSelection(getBinding().edtValue2.length());
                        }
                    }
                } catch (NumberFormatException ignored) {
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        getBinding().edtValue2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // Same guard as the minutes watcher: empty text is ignored and a parse failure
                    // is swallowed.
                    if (!String.valueOf(s).isEmpty()) {
                        int seconds = Integer.parseInt(String.valueOf(s));
                        onSecondsChanged(SetTimeDialog.this, seconds);
                    }
                } catch (NumberFormatException ignored) {
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void initViews() {
        // Cancel and a tap on the root both just dismiss; only Done delivers a value.
        getBinding().tvCancel.setOnClickListener(v -> onCloseClick(this, v));
        getBinding().rootLayout.setOnClickListener(v -> onOutsideClick(this, v));
        getBinding().tvDone.setOnClickListener(v -> onConfirmClick(this, v));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posted to run after the pending UI work, then focuses the minutes field and opens the
        // keyboard.
        getBinding().edtValue1.post(() -> focusMinutesWithKeyboard(this));
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        hideKeyboard(getBinding().edtValue1);
    }

    @Override
    public void dismiss() {
        hideKeyboard(getBinding().edtValue1);
        super.dismiss();
    }

    // Clamps the minutes field for the current config event. EditWork caps at 90:00 and disables
    // the seconds field. EditRest and EditRoundReset cap at 30:00. Events other than these three,
    // with pick-time off, keep the count within getMinLeft() and getMaxLeft().
    public final void adjustMinutes(int minutes) {
        // A repeated non-zero value is ignored; see lastMinutes for why this ends the
        // setText/watcher cycle.
        if (minutes == lastMinutes && lastMinutes != 0) return;
        lastMinutes = minutes;

        // An empty seconds field counts as 0.
        int seconds = getBinding().edtValue2.getText().toString().isEmpty() ? 0 : Integer.parseInt(getBinding().edtValue2.getText().toString());
        if (config == null) return;
        if (Intrinsics.areEqual(config.getEvent(), HomeViewModel.Action.EditWork.INSTANCE)) {
            if (minutes >= 90) {
                getBinding().edtValue1.setText("90");
                getBinding().edtValue1.setSelection(2);
                getBinding().edtValue2.setText("00");
                getBinding().edtValue2.setEnabled(false);
            } else {
                getBinding().edtValue2.setEnabled(true);
                // The length check waits for a full "00", so a lone "0" on its way to "05" is left
                // alone. Example: "00" with seconds "02" becomes 00:05.
                if (minutes == 0 && getBinding().edtValue1.getText().toString().length() >= 2 && seconds < 5) {
                    getBinding().edtValue2.setText("05");
                }
            }
        } else if (Intrinsics.areEqual(config.getEvent(), HomeViewModel.Action.EditRest.INSTANCE)) {
            if (minutes >= 30) {
                getBinding().edtValue1.setText("30");
                getBinding().edtValue1.setSelection(2);
                getBinding().edtValue2.setText("00");
                getBinding().edtValue2.setEnabled(false);
            } else {
                getBinding().edtValue2.setEnabled(true);
            }
        } else if (Intrinsics.areEqual(config.getEvent(), HomeViewModel.Action.EditRoundReset.INSTANCE)) {
            if (minutes >= 30) {
                getBinding().edtValue1.setText("30");
                getBinding().edtValue1.setSelection(2);
                getBinding().edtValue2.setText("00");
                getBinding().edtValue2.setEnabled(false);
            } else {
                getBinding().edtValue2.setEnabled(true);
                // Same rule as for EditWork, but the floor is 0:10.
                if (minutes == 0 && getBinding().edtValue1.getText().toString().length() >= 2 && seconds < 10) {
                    getBinding().edtValue2.setText("10");
                }
            }
        } else if (Intrinsics.areEqual(config.isPickTime(), false)) {
            int maxLeft = config.getMaxLeft();
            // Example: with getMaxLeft() of 20, typing 25 rewrites the field to "20".
            if (minutes > maxLeft) {
                getBinding().edtValue1.setText(String.valueOf(config.getMaxLeft()));
                getBinding().edtValue1.setSelection(2);
            } else {
                // A fully typed "00" is replaced by getMinLeft(), padded to two digits.
                if (minutes == 0 && getBinding().edtValue1.getText().toString().length() >= 2) {
                    getBinding().edtValue1.setText(DateUtilsKt.padTwoDigitsInt(config.getMinLeft()));
                    getBinding().edtValue1.setSelection(2);
                }
            }
        }
    }

    private static void onCloseClick(SetTimeDialog self, View v) {
        self.dismiss();
    }

    private static void onOutsideClick(SetTimeDialog self, View v) {
        self.dismiss();
    }

    // Dismisses first, then computes and delivers the value. Both guards are reset so
    // adjustMinutes runs even for a value it has already seen. minutes and seconds are read before
    // adjustMinutes, so the total below uses those read values.
    private static void onConfirmClick(SetTimeDialog self, View v) {
        self.dismiss();
        if (self.onTimeSelected == null) return;

        self.lastMinutes = -1;
        self.lastSeconds = -1;

        int minutes = self.getBinding().edtValue1.getText().toString().isEmpty() ? 0
                : Integer.parseInt(self.getBinding().edtValue1.getText().toString());

        int seconds = self.getBinding().edtValue2.getText().toString().isEmpty() ? 0
                : Integer.parseInt(self.getBinding().edtValue2.getText().toString());

        self.adjustMinutes(minutes);

        int time;
        if (Intrinsics.areEqual(self.config == null ? null : self.config.isPickTime(), true)) {
            // Traced cases with getMinSecond() of 5. Input 00:00 gives 5. Input 00:03 is raised to
            // 5. Input 01:30 gives 90. A whole-minute entry such as 02:00 keeps seconds at 0. At
            // getMaxLeft() the seconds are forced to 0, so 90:15 with max 90 gives 5400.
            if (minutes != 0 || seconds != 0) {
                if ((self.config == null || minutes != self.config.getMaxLeft()) && (seconds != 0 || minutes == 0)) {
                    if (minutes == 0) {
                        if (seconds < self.config.getMinSecond()) {
                            seconds = self.config.getMinSecond();
                        }
                    }
                } else {
                    seconds = 0;
                }
            } else {
                seconds = self.config.getMinSecond();
            }

            minutes = minutes * 60;
            time = minutes + seconds;
        } else {
            // Count mode. Empty or zero falls back to getMinLeft(); otherwise the typed number is
            // returned, so "12" gives 12.
            if (self.getBinding().edtValue1.getText().toString().isEmpty() || Integer.parseInt(self.getBinding().edtValue1.getText().toString()) == 0) {
                time = self.config.getMinLeft();
            } else {
                time = Integer.parseInt(self.getBinding().edtValue1.getText().toString());
            }
        }
        // Runs after dismiss, so the callback sees the dialog already closing.
        self.onTimeSelected.invoke(time);
    }

    // Thin forwarder used by the minutes watcher.
    private static void applyMinutes(SetTimeDialog self, int minutes) {
        self.adjustMinutes(minutes);
    }

    private static void focusMinutesWithKeyboard(SetTimeDialog self) {
        self.getBinding().edtValue1.requestFocus();
        self.showKeyboard(self.getBinding().edtValue1);
    }

    // Focuses the minutes field and puts the cursor after its last character.
    private static void selectMinutesEnd(SetTimeDialog self) {
        self.getBinding().edtValue1.requestFocus();
        self.getBinding().edtValue1.setSelection(self.getBinding().edtValue1.getText().toString().length());
    }

    // Caps seconds at 59 for the three timed events. For EditWork and EditRoundReset, when minutes
    // are 0 and two second digits have been typed below getMinSecond(), the field is raised to
    // that minimum. Other events are not changed here.
    private static void onSecondsChanged(SetTimeDialog self, int seconds) {
        if (seconds == self.lastSeconds && self.lastSeconds != 0) return;

        int minutes;
        // Empty minutes count as 0, which is what enables the minimum-seconds rule.
        minutes = self.getBinding().edtValue1.getText().toString().isEmpty() ? 0 :
                Integer.parseInt(self.getBinding().edtValue1.getText().toString());

        self.lastSeconds = seconds; // Cập nhật từ đầu để tránh vòng lặp

        if (self.config == null) return;

        if (Intrinsics.areEqual(self.config.getEvent(), HomeViewModel.Action.EditWork.INSTANCE)) {
            if (seconds > 59) {
                self.getBinding().edtValue2.setText("59");
                self.getBinding().edtValue2.setSelection(2);
            } else if (minutes == 0 && self.getBinding().edtValue2.getText().length() == 2 && seconds < self.config.getMinSecond()) {
                self.getBinding().edtValue2.setText(DateUtilsKt.padTwoDigitsInt(self.config.getMinSecond()));
                self.getBinding().edtValue2.setSelection(2);
            }
        } else if (Intrinsics.areEqual(self.config.getEvent(), HomeViewModel.Action.EditRest.INSTANCE)) {
            if (seconds > 59) {
                self.getBinding().edtValue2.setText("59");
                self.getBinding().edtValue2.setSelection(2);
            }
        } else if (Intrinsics.areEqual(self.config.getEvent(), HomeViewModel.Action.EditRoundReset.INSTANCE)) {
            if (seconds > 59) {
                self.getBinding().edtValue2.setText("59");
                self.getBinding().edtValue2.setSelection(2);
            } else if (minutes == 0 && self.getBinding().edtValue2.getText().length() == 2 && seconds < self.config.getMinSecond()) {
                self.getBinding().edtValue2.setText(DateUtilsKt.padTwoDigitsInt(self.config.getMinSecond()));
                self.getBinding().edtValue2.setSelection(2);
            }
        }
    }
}
