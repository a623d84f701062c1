/*
 * Shows a full-screen dialog where the user types a 12-hour time into an hour field and a minute
 * field, picks AM or PM, and on confirm passes the time of day as epoch milliseconds to
 * onTimeSelected. onContentViewCreated prefills both fields from timeInMillis and then attaches
 * text watchers. initViews wires each click to a static handler that takes the dialog as its first
 * argument. The watchers keep the done button in step with the fields and cap hours at 12 through
 * updateHourState and minutes at 59 through clampMinute, while lastHour and lastMinute remember
 * the last value each one handled.
 */
package app.dialog.timepicker;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.TimeInputDialogBinding;
import app.util.date.DateUtilsKt;

import com.solrivex.develop.timer.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;
import java.util.Locale;

@SuppressLint({"UseRequireInsteadOfGet", "ResourceType"})
public final class TimePickerDialog extends BindingDialogFragment<TimeInputDialogBinding> {

    // Receives the confirmed time from onConfirmClick; when it is null, confirming only dismisses
    // the dialog.
    public Function1<? super Long, Unit> onTimeSelected;
    // Read once in onContentViewCreated to prefill both fields, so it must be set before the
    // views are created.
    public long timeInMillis;

    // Last hour handled by updateHourState; -1 means none yet, so the prefilled hour passes its
    // repeat guard.
    public int lastHour = -1;
    // Last minute passed to clampMinute; it stays -1 until the minute field changes after its
    // watcher is attached, because the prefill is set before that.
    public int lastMinute = -1;

    public TimePickerDialog() {
        super(true);
    }

    // Records the typed minute and, above 59, replaces the text with 59 and puts the cursor at its
    // end. A repeat of the last minute is skipped unless that minute was 0. For example, typing 75
    // stores 75 and writes 59; the setText fires the minute watcher again, which stores 59 and
    // leaves it, since 59 is not above 59.
    public static final void clampMinute(TimePickerDialog picker, int minute) {
        if (minute == picker.lastMinute && picker.lastMinute != 0) {
            return;
        }
        picker.lastMinute = minute;
        if (minute > 59) {
            picker.getBinding().edtValue2.setText("59");
            picker.getBinding().edtValue2.setSelection(picker.getBinding().edtValue2.getText().toString().length());
        }
    }

    // The done button is only usable once both fields hold a value
    public static final void updateConfirmState(TimePickerDialog picker) {
        TextView textView = picker.getBinding().tvDone;
        textView.setEnabled(picker.getBinding().edtValue1.getText().toString().length() > 0 && picker.getBinding().edtValue2.getText().toString().length() > 0);
        // The disabled state is also drawn at half opacity, using the same both-fields-non-empty
        // test as setEnabled.
        picker.getBinding().tvDone.setAlpha(picker.getBinding().edtValue1.getText().toString().length() <= 0 || picker.getBinding().edtValue2.getText().toString().length() <= 0 ? 0.5f : 1.0f);
    }

    // Dismisses first, then reads both fields; the done button is enabled only when both are
    // non-empty. The Calendar starts from the current date and time, so only the hour and minute
    // are replaced and the seconds are those of now.
    public static final void onConfirmClick(TimePickerDialog picker, View view) {
        Intrinsics.checkNotNullParameter(picker, "picker");
        picker.dismiss();
        Function1<? super Long, Unit> listener = picker.onTimeSelected;
        if (listener != null) {
            int hour = Integer.parseInt(picker.getBinding().edtValue1.getText().toString());
            // Convert the 12-hour entry to a 24-hour value
            if (picker.getBinding().tvPm.isSelected() && hour < 12 && hour != 0) {
                // For example, 7 with PM selected becomes 19, while 12 and 0 are left as typed.
                hour += 12;
            }
            // Locale.US only picks the calendar system; the time zone is the device default.
            Calendar cal = Calendar.getInstance(Locale.US);
            // HOUR_OF_DAY ranges from 0 to 23.
            cal.set(Calendar.HOUR_OF_DAY, hour);
            cal.set(Calendar.MINUTE, Integer.parseInt(picker.getBinding().edtValue2.getText().toString()));
            listener.invoke(cal.getTimeInMillis());
        }
    }

    @Override
    public void dismiss() {
        // The keyboard attached to the hour field is hidden before the parent closes the dialog.
        hideKeyboard(getBinding().edtValue1);
        super.dismiss();
    }

    // Cancel, a tap on rootLayout and onCancel all close the dialog without calling
    // onTimeSelected.
    public static final void onCancelClick(TimePickerDialog picker, View view) {
        Intrinsics.checkNotNullParameter(picker, "picker");
        picker.dismiss();
    }

    public static final void onRootClick(TimePickerDialog picker, View view) {
        Intrinsics.checkNotNullParameter(picker, "picker");
        picker.dismiss();
    }

    // Selection and alpha change together so the chosen half is at full opacity and the other is
    // at half. Enabled state is left to updateHourState.
    public static final void selectAm(TimePickerDialog picker, View view) {
        Intrinsics.checkNotNullParameter(picker, "picker");
        picker.getBinding().tvAm.setSelected(true);
        picker.getBinding().tvPm.setSelected(false);
        picker.getBinding().tvAm.setAlpha(1.0f);
        picker.getBinding().tvPm.setAlpha(0.5f);
    }

    public static final void selectPm(TimePickerDialog picker, View view) {
        Intrinsics.checkNotNullParameter(picker, "picker");
        picker.getBinding().tvPm.setSelected(true);
        picker.getBinding().tvAm.setSelected(false);
        picker.getBinding().tvPm.setAlpha(1.0f);
        picker.getBinding().tvAm.setAlpha(0.5f);
    }

    // Posted from onResume, so focus and keyboard are requested after it returns, not during it.
    public static final void focusHourField(TimePickerDialog picker) {
        Intrinsics.checkNotNullParameter(picker, "picker");
        picker.getBinding().edtValue1.requestFocus();
        picker.showKeyboard(picker.getBinding().edtValue1);
    }

    // Posted from onContentViewCreated, so it runs after the prefill text is in place and the
    // cursor lands after its digits.
    public static final void selectHourText(TimePickerDialog picker) {
        Intrinsics.checkNotNullParameter(picker, "picker");
        picker.getBinding().edtValue1.requestFocus();
        picker.getBinding().edtValue1.setSelection(picker.getBinding().edtValue1.getText().toString().length());
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_set_time_setting;
    }

    @Override
    public ViewGroup getAnimationTarget() {
        ConstraintLayout constraintLayout = getBinding().rootLayout;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.rootLayout");
        return constraintLayout;
    }

    public boolean isCancelableOnTouchOutside() {
        return true;
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public void onContentViewCreated(View view) {
        // Each field is capped at three characters. Out-of-range values are corrected by the
        // watchers, not by this filter.
        getBinding().edtValue1.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
        getBinding().edtValue2.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
        // Uses the default locale and time zone, so the prefill shows the local time of
        // timeInMillis.
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(this.timeInMillis);
        // Hours 13 to 23 map to 1 to 11, while 12 and 0 stay as they
        // are. For example, 18:05 shows 06, 05 and PM.
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        if (hour > 12) {
            hour -= 12;
        }
        int minute = cal.get(Calendar.MINUTE);
        // AM_PM comes from the same calendar, so 18:05 selects PM even though the field shows 06.
        int amPm = cal.get(Calendar.AM_PM);
        if (amPm == Calendar.AM) {
            getBinding().tvAm.setSelected(true);
            getBinding().tvAm.setAlpha(1.0f);
            getBinding().tvPm.setAlpha(0.5f);
        } else if (amPm == Calendar.PM) {
            getBinding().tvPm.setSelected(true);
            getBinding().tvPm.setAlpha(1.0f);
            getBinding().tvAm.setAlpha(0.5f);
        }
        // Both fields are filled before the watchers are attached below, so this prefill does not
        // trigger updateConfirmState or clampMinute.
        getBinding().edtValue1.setText(DateUtilsKt.padTwoDigitsLong(hour));
        getBinding().edtValue2.setText(DateUtilsKt.padTwoDigitsLong(minute));
        // Called directly because the hour watcher is not attached yet. A prefilled 12 disables AM
        // and rewrites the field, and 0 disables PM.
        updateHourState(hour);
        getBinding().edtValue1.post(() -> selectHourText(this));
        TextView textView = getBinding().edtValue1;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.edtValue1");
        textView.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Non-numeric text throws NumberFormatException, which is ignored so the field
                // keeps what was typed. The confirm state is updated before any parsing.
                try {
                    TimePickerDialog.updateConfirmState(TimePickerDialog.this);
                    if (String.valueOf(s).length() > 0) {
                        // updateHourState may call setText and re-enter this watcher. For example,
                        // 15 stores 15 and writes 12. The nested call stores 12 and writes 12
                        // again, and the next nested call stops at the lastHour guard.
                        TimePickerDialog.this.updateHourState(Integer.parseInt(String.valueOf(s)));
                    }
                    // Move on to the minute field once two hour digits are entered
                    if (String.valueOf(s).length() >= 2) {
                        View linearLayout = TimePickerDialog.this.getBinding().llParentPicker2;
                        Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.llParentPicker2");
                        Intrinsics.checkNotNullParameter(linearLayout, "<this>");
                        // Focus moves only while the minute row is shown.
                        if (!(linearLayout.getVisibility() != View.VISIBLE)) {
                            TimePickerDialog.this.getBinding().edtValue2.requestFocus();
                            // Placing the cursor at the end of the minute text makes further
                            // typing append to it.
                            TimePickerDialog.this.getBinding().edtValue2.setSelection(TimePickerDialog.this.getBinding().edtValue2.length());
                        }
                    }
                } catch (NumberFormatException unused) {
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
        });
        TextView textView2 = getBinding().edtValue2;
        Intrinsics.checkNotNullExpressionValue(textView2, "binding.edtValue2");
        textView2.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    TimePickerDialog.updateConfirmState(TimePickerDialog.this);
                    if (String.valueOf(s).length() > 0) {
                        // The minute watcher only clamps; the AM and PM labels depend on the hour
                        // alone.
                        TimePickerDialog.clampMinute(TimePickerDialog.this, Integer.parseInt(String.valueOf(s)));
                    }
                } catch (NumberFormatException unused) {
                }
            }
        });
    }

    @Override
    public void initViews() {
        getBinding().tvCancel.setOnClickListener(view -> onCancelClick(this, view));
        getBinding().rootLayout.setOnClickListener(view -> onRootClick(this, view));
        getBinding().tvDone.setOnClickListener(view -> onConfirmClick(this, view));
        getBinding().tvAm.setOnClickListener(view -> selectAm(this, view));
        getBinding().tvPm.setOnClickListener(view -> selectPm(this, view));
    }

    // The guard skips a repeat of the last hour, but 0 is handled every time. 0 forces AM and
    // disables PM. 12 or more forces PM, disables AM and rewrites the field. 1 to 11 re-enable
    // both labels without changing which one is selected.
    public final void updateHourState(int hour) {
        if (hour != this.lastHour || this.lastHour == 0) {
            this.lastHour = hour;
            if (hour == 0) {
                getBinding().tvAm.setSelected(true);
                getBinding().tvPm.setSelected(false);
                getBinding().tvAm.setAlpha(1.0f);
                getBinding().tvPm.setAlpha(0.5f);
                getBinding().tvPm.setEnabled(false);
            } else if (hour >= 12) {
                // Hours of 12 and above are capped at 12 and force PM
                getBinding().tvPm.setSelected(true);
                getBinding().tvPm.setAlpha(1.0f);
                getBinding().tvAm.setAlpha(0.5f);
                getBinding().tvAm.setEnabled(false);
                // This setText re-enters the hour watcher, and the lastHour guard ends the chain
                // as traced there.
                getBinding().edtValue1.setText("12");
                getBinding().edtValue1.setSelection(getBinding().edtValue1.getText().toString().length());
            } else {
                getBinding().tvPm.setEnabled(true);
                getBinding().tvAm.setEnabled(true);
            }
        }
    }

    // super.onResume runs first, and the focus request is posted after it.
    @Override
    public void onResume() {
        super.onResume();
        getBinding().edtValue1.post(() -> focusHourField(this));
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        // Hides the keyboard on this path as well, as dismiss does on the click paths.
        hideKeyboard(getBinding().edtValue1);
    }
}
