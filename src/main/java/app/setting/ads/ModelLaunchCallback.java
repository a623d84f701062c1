package app.setting.ads;

import androidx.lifecycle.ViewModelKt;

import app.ads.InterstitialAdHelper;

import com.solrivex.develop.timer.ui.setting.SettingViewModel;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * 광고가 닫힌 뒤에 실행되는 콜백
 */
public final class ModelLaunchCallback implements InterstitialAdHelper.AdDismissListener {

    public final SettingFragment fragment;

    public final int prepareSeconds;

    public ModelLaunchCallback(SettingFragment fragment, int prepareSeconds) {
        this.fragment = fragment;
        this.prepareSeconds = prepareSeconds;
    }


    /**
     * Uses the seconds given at construction and runs SetTimePreparePickCoroutine in the view model's scope.
     */
    @Override
    public void onDismissed() {
        SettingViewModel viewModel = SettingFragment.viewModel(fragment);
        // 뷰모델 스코프에서 코루틴 실행
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SetTimePreparePickCoroutine(viewModel, prepareSeconds, null));
    }
}
