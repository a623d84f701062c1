package app.util.click;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public abstract class DebounceClickListener implements View.OnClickListener {
    // View.OnClickListener를 상속 받은 추상 클래스
    public DebounceClickListener(long minIntervalMillis) {
        this.minIntervalMillis = minIntervalMillis;

        // 멤버 변수를 -1 로 변경
        this.lastClickTime = -1;
    }

    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");

        long currentClickTime = System.currentTimeMillis();

        // 첫 클릭이거나, 설정된 간격이 지난 클릭인 경우
        if (lastClickTime == -1 ||
                (currentClickTime >= (lastClickTime + minIntervalMillis))) {

            // Only ThrottledClickListener may extend this class. Any other subclass fails this
            // cast.
            ThrottledClickListener throttledListener = (ThrottledClickListener) this;
            Intrinsics.checkNotNullParameter(v, "v");
            throttledListener.action.invoke(v);
        } else {
            Timber.d("multi click");
        }
        // 이전 클릭 값을 현재 클릭 값으로 변경해줍니다.
        lastClickTime = currentClickTime;
    }

    public long lastClickTime; // 이전 클릭 시간

    public final long minIntervalMillis; // 중복 클릭 방지 시간 설정
}
