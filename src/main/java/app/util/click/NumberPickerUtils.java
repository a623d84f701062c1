package app.util.click;

import com.solrivex.develop.timer.utils.widget.NumberPicker;

import kotlin.jvm.internal.Intrinsics;

/**
 * 넘버피커를 편하게 설정하기 위한 유틸
 */
public final class NumberPickerUtils {
    /**
     *  setMinValue, setMaxValue, setValue 함수를 순서대로 호출하여 해당 Picker의 값의 범위와
     *  현재 값을 설정합니다.
     * @param view NumberPicker
     * @param min 최소값
     * @param max 최대값
     * @param targetValue 결과값
     */
    public static final void setupNumberPicker(NumberPicker view, int min, int max, float targetValue) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Min and max are set before the value. targetValue is truncated, so 4.9 becomes 4.
        view.setMinValue(min);
        view.setMaxValue(max);
        view.setValue((int) targetValue);
    }
}
