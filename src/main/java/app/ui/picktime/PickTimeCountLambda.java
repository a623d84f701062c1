/*
 * Receives the number chosen in the time dialog and saves it in the activity's view model. When
 * the activity finds a matching pick configuration, it also rebuilds the pickers, the unit label
 * and the picker range.
 */
package app.ui.picktime;

import com.solrivex.develop.timer.ui.time.PickTimeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.Objects;

public final class PickTimeCountLambda extends Lambda implements Function1 {
    public final PickTimeActivity activity;

    public PickTimeCountLambda(PickTimeActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object o) {
        int value = ((Number) o).intValue();

        // The value is stored even when no picker matches it.
        PickTimeActivity.viewModelOf(activity).pickedValue = value;

        // 피커가 결정되었으면
        PickTimeActivity.PickDate pickDate = activity.findPickDate();
        if (Objects.nonNull(pickDate)) {
            // 레이블에 단위-표시
            activity.setupPickers(pickDate);
            activity.updateUnitLabel();
            // The first picker's current value is the starting point for recalculating the range.
            activity.updatePickerRange(activity.getBinding().pickerValue1.getValue(), true);
        }
        return Unit.INSTANCE;
    }
}
