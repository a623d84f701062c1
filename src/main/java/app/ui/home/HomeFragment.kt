/*
 * Runs the home screen: it loads a banner ad, binds the view model and turns each action the view
 * model emits into an activity launch. Before the picker opens for an Edit action, that action is
 * stored in the shared lastState, so the picked value can later be matched to its setting through
 * setTotalTimeFromPicker. Each resume recounts today's history entries to set isDayFull, and shows
 * or hides the ad views from a saved preference flag.
 */
package app.ui.home

import android.content.Context
import android.content.Intent
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.data.model.HistoryTimer
import app.databinding.HomeBindingBase
import app.util.observe
import com.google.android.gms.ads.AdRequest
import com.solrivex.develop.timer.R
import com.solrivex.develop.timer.ui.RemoveAdsActivity
import com.solrivex.develop.timer.ui.home.HomeViewModel
import com.solrivex.develop.timer.ui.home.HomeViewModel.Action
import com.solrivex.develop.timer.ui.practice.PracticeActivity
import com.solrivex.develop.timer.ui.time.PickTimeActivity
import java.util.Calendar
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class HomeFragment : PlainFragmentBase<HomeBindingBase>() {
  override fun getLayoutId(): Int =
    R.layout.fragment_home
  override fun isFullscreen(): Boolean =
    false
  val viewModel by viewModels<HomeViewModel>()

  override fun initViews() {
    val adRequest = AdRequest.Builder()
      .addTestDevice("TEST_DEVICE_ID_PLACEHOLDER")
      .build()
    binding.adView.loadAd(adRequest)
    binding.viewModel = viewModel
    binding.icRemoveAds.setOnClickListener { onRemoveAdsClick() }

    // The collection is tied to the view's lifecycle, so it is cancelled when the view is
    // destroyed and only runs once the lifecycle is at least CREATED.
    viewLifecycleOwner.lifecycleScope.launchWhenCreated {
      // StartPractice is the only action that leaves lastState unchanged.
      viewModel.actionsFlow.collect {
        when (it) {
          is Action.EditWork -> {
            // Every launch uses request code 0, including StartPractice, so the request code
            // cannot tell the settings apart and lastState does that job.
            lastState = it
            // The !! throws if workTime holds no value yet when EditWork arrives.
            startActivityForResult(
              PickTimeActivity.createIntent(requireContext(), viewModel.workTime.value!!), 0
            )
          }
          is Action.EditRest -> {
            lastState = it
            startActivityForResult(
              PickTimeActivity.createIntent(requireContext(), viewModel.restTime.value!!), 0
            )
          }
          is Action.EditExercises -> {
            lastState = it
            startActivityForResult(
              PickTimeActivity.createIntent(requireContext(), viewModel.exerciseCount.value!!), 0
            )
          }
          is Action.EditRounds -> {
            lastState = it
            startActivityForResult(
              PickTimeActivity.createIntent(requireContext(), viewModel.roundCount.value!!), 0
            )
          }
          is Action.EditRoundReset -> {
            lastState = it
            startActivityForResult(
              PickTimeActivity.createIntent(requireContext(), viewModel.roundResetTime.value!!), 0
            )
          }
          is Action.StartPractice -> startActivityForResult(Intent(requireContext(), PracticeActivity::class.java), 0)
        }
      }
    }
    // Every value the stored work setting emits triggers a new total time computation.
    observe(viewModel.store.workFlow.asLiveData()) { viewModel.getTotalTimeLaunch() }
  }

  /**
   * This runs in the view model's scope rather than the view's. It also takes only the first
   * emission of the records flow, so each call counts a single snapshot of the history.
   */
  fun checkHasFullExerciseInDay() = viewModel.viewModelScope.launch {
    val resultList = ArrayList<HistoryTimer>()
    resultList.addAll(viewModel.historyDb.getAllRecords().first())
    // Dates are compared by year, month and day in the device's default time zone, so an entry
    // from 23:59 yesterday does not count for today.
    val today = Calendar.getInstance()
    resultList.filter {
      val entryDay = Calendar.getInstance()
      entryDay.timeInMillis = it.date
      val sameYear = today[Calendar.YEAR] == entryDay[Calendar.YEAR]
      val sameMonth = today[Calendar.MONTH] == entryDay[Calendar.MONTH]
      val sameDay = today[Calendar.DAY_OF_MONTH] == entryDay[Calendar.DAY_OF_MONTH]
      return@filter sameYear and sameMonth and sameDay

    }.also {
      // The day counts as full once 30 entries were recorded today
      viewModel.isDayFull.set(it.size >= 30)
    }
  }

  override fun onResume() {
    super.onResume()
    checkHasFullExerciseInDay()
    // The flag is reread on every resume, so a change saved while another activity was in front
    // shows up on return.
    val pref = requireActivity().getSharedPreferences("TIMER", Context.MODE_PRIVATE)
    if (pref.getBoolean("IS_REMOVE_ADS", false)) {
      binding.icRemoveAds.isVisible = false
      binding.adView.isVisible = false
    } else {
      binding.adView.isVisible = true
      binding.icRemoveAds.isVisible = true
    }
  }

  private fun onRemoveAdsClick() {
    startActivity(
      Intent(
        requireActivity(),
        RemoveAdsActivity::class.java
      ).putExtra(
        "isFinish", true
      )
    )
  }

  /**
   * The field lives in the companion, so all fragment instances share one value and it outlives
   * fragment recreation within the process.
   */
  companion object {
    // The action the time picker was last opened for
    @JvmField
    var lastState: Action = Action.EditWork
  }

}
