/*
 * Builds the settings screen: it requests one native ad and one interstitial, binds
 * SettingViewModel to the layout, and reacts to the view model's state flow and to its
 * stored-setting flows. A Save state opens a time picker whose result goes back to the view model
 * through SetTimeFromDialogCoroutine. A Refresh state opens PickPrepareDialog and passes its value
 * to ModelLaunchCallback, either at once or after an interstitial is dismissed. Each change to the
 * reminder time or the reminder switch cancels the pending broadcast alarm and then schedules a
 * new one. The nativeAd field holds the ad on screen; populateNativeAd replaces it, and
 * onDestroyView destroys it and clears the shared interstitial.
 */
package app.setting.ads

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.RemoteException
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.solrivex.develop.timer.R
import com.solrivex.develop.timer.receiver.NotificationReceiver
import com.solrivex.develop.timer.ui.setting.SettingViewModel
import app.ads.AdDismissCallback
import app.ads.AdReloadCallback
import app.ads.InterstitialAdHelper
import app.alarm.AlarmScheduleLambda
import app.alarm.AlarmTimeMillisRoutine
import app.dialog.timepicker.PickPrepareDialog
import app.dialog.timepicker.TimePickerDialog
import app.databinding.SettingBinding
import app.util.observe
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Keeps two pieces of state between callbacks: the native ad last placed in the layout and the
 * interval picker last opened.
 */
class SettingFragment : HiltFragment<SettingBinding>() {

    /**
     * The fragment-scoped view model that the layout binds to; the companion accessor also exposes
     * it outside the class.
     */
    private val viewModel: SettingViewModel by viewModels()
    /**
     * Null until the first native ad arrives; populateNativeAd destroys the old value before
     * storing a new one, so at most one loaded ad is held here.
     */
    private var nativeAd: NativeAd? = null
    /**
     * Overwritten by each call to createIntervalDialog, so it refers only to the newest picker.
     */
    private var intervalDialog: TimePickerDialog? = null

    /**
     * Order matters here: both ad requests start first, then the binding gets the view model, and
     * only then do the state collector and the store observers begin reacting.
     */
    override fun initViews() {
        val activity = requireActivity()
        // Build the native ad loader
        val adLoaderBuilder =
            AdLoader.Builder(activity, "/000000000/NATIVE_AD_UNIT_ID")
        // Each builder step has its own try, so a RemoteException in one step is only logged and
        // the remaining steps still run.
        try {
            adLoaderBuilder.forNativeAd(::populateNativeAd)
        } catch (e: RemoteException) {
            Log.e(TAG, "Failed to add google native ad listener", e)
        }
        // Default video options, passed on so the native ad request carries explicit video
        // settings.
        val videoOptions = VideoOptions.Builder().build()
        try {
            adLoaderBuilder.withNativeAdOptions(
                NativeAdOptions.Builder()
                    .setVideoOptions(videoOptions).build()
            )
        } catch (e: RemoteException) {
            Log.e(TAG, "Failed to specify native ad options", e)
        }
        try {
            // Load failures are reported to AdLoadFailedListener instead of reaching
            // populateNativeAd.
            adLoaderBuilder.withAdListener(AdLoadFailedListener())
        } catch (e: RemoteException) {
            Log.e(TAG, "Failed to set AdListener.", e)
        }
        val adLoader = adLoaderBuilder.build()
        val adRequest = AdRequest.Builder().build()
        // loadAd returns at once; populateNativeAd runs later, when an ad has loaded, so the
        // container is filled after initViews has returned.
        adLoader.loadAd(adRequest)
        // The branches below read InterstitialAdHelper.interstitialAd and fall back to the no-ad
        // path while it is still null.
        InterstitialAdHelper.loadAd(requireActivity())

        // Bind viewModel to the view
        binding.viewModel = viewModel

        // Tied to the fragment's lifecycle rather than the view's; collection pauses below CREATED
        // and stops when the lifecycle is destroyed.
        lifecycleScope.launchWhenCreated {
            viewModel.state.collect { settingState ->
                when (settingState) {
                    is SettingViewModel.SettingState.Save -> {
                        // Save opens the interval picker through runOnUiThread, which runs it at
                        // once when already on the UI thread.
                        showDialogOnUiThread(::createIntervalDialog)
                    }
                    is SettingViewModel.SettingState.Refresh -> {
                        // Show an interstitial ad (if any) before handing the picked value on
                        val prepareDialog =
                            PickPrepareDialog(requireContext(), viewModel.prepareSeconds.get()) {

                                // Runs when the prepare dialog reports a value; that value (it) is
                                // handed to ModelLaunchCallback and delivered through onDismissed.
                                val mainActivity = requireActivity()
                                val callback = ModelLaunchCallback(this@SettingFragment, it)
                                // The flag defaults to false, so ads are shown until IS_REMOVE_ADS
                                // is stored as true in the TIMER preferences.
                                val isRemoveAds =
                                    mainActivity.getSharedPreferences("TIMER", Context.MODE_PRIVATE).getBoolean(
                                        "IS_REMOVE_ADS", false)
                                // Captured once, so the null test and the callback assignment use
                                // the same instance.
                                val ad = InterstitialAdHelper.interstitialAd
                                if (isRemoveAds || ad == null) {
                                    // With ads removed or no interstitial loaded, the value is
                                    // delivered immediately, so the picked setting is never held
                                    // back.
                                    callback.onDismissed()
                                } else {
                                    // Otherwise the picked value reaches callback only through
                                    // AdDismissCallback, which is registered on the ad before
                                    // show(mainActivity) runs.
                                    ad.fullScreenContentCallback = AdDismissCallback(callback, mainActivity)
                                    InterstitialAdHelper.interstitialAd!!.show(mainActivity)
                                }
                            }
                        // The dialog opens on the current prepareSeconds value.
                        prepareDialog.show()
                    }
                }
            }
        }

        // Update the prepare seconds when the stored value changes
        observe(viewModel.store.prepareFlow.asLiveData()) {
            // Null emissions are skipped, so the field keeps its last value.
            it?.let { count ->
                viewModel.prepareSeconds.set(count)
            }
        }

        // Model set reminder time when there's a change to the reminder time
        observe(viewModel.store.timeReminderFlow.asLiveData()) {
            it?.let { time ->
                viewModel.reminderTime.set(time)
                // requireContext throws IllegalStateException if the fragment is no longer
                // attached when the emission arrives.
                val usageContext = requireContext()
                // Cancel the previous notification
                val alarmManager = usageContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                // AlarmManager.cancel drops only alarms whose PendingIntent matches this one
                // (the same request code and an equal Intent), so the scheduling side must build it the
                // same way for the old alarm to go.
                val pendingIntent = Intent(usageContext, NotificationReceiver::class.java).run {
                    // NOTIFICATION_ID serves as the request code, which forms part of the match
                    // AlarmManager.cancel uses.
                    PendingIntent.getBroadcast(usageContext, NotificationReceiver.NOTIFICATION_ID, this, PendingIntent.FLAG_IMMUTABLE)
                }.apply {
                    try {
                        // A failure to cancel is swallowed, so scheduling below still runs.
                        alarmManager.cancel(this)
                    } catch (ignore: Exception) {
                    }
                }
                // Then schedule a new notification
                val scheduleLambda = AlarmScheduleLambda(usageContext, alarmManager)
                // runBlocking waits for AlarmTimeMillisRoutine to finish on the IO dispatcher
                // before the observer returns, so within one emission the cancel always precedes
                // the new schedule.
                runBlocking(Dispatchers.IO) { AlarmTimeMillisRoutine(usageContext, scheduleLambda)() }
            }
        }

        // Update the reminder switch and reschedule the notification
        observe(viewModel.store.reminderFlow.asLiveData()) {
            // Any value of the switch, on or off, goes through the cancel-then-schedule steps;
            // this observer does not branch on enabled before reaching them.
            it?.let { enabled ->
                viewModel.reminderOn.set(enabled)
                val usageContext = requireContext()
                // Cancel the previous notification
                val alarmManager = usageContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                // Same cancel-then-schedule sequence as the reminder time observer; keep the two in
                // step.
                val pendingIntent = Intent(usageContext, NotificationReceiver::class.java).run {
                    PendingIntent.getBroadcast(usageContext, NotificationReceiver.NOTIFICATION_ID, this, PendingIntent.FLAG_IMMUTABLE)
                }.apply {
                    try {
                        alarmManager.cancel(this)
                    } catch (ignore: Exception) {
                    }
                }
                // Then schedule a new notification
                val scheduleLambda = AlarmScheduleLambda(usageContext, alarmManager)
                // AlarmTimeMillisRoutine receives the context and the schedule lambda; the
                // observer itself never passes enabled on.
                runBlocking(Dispatchers.IO) { AlarmTimeMillisRoutine(usageContext, scheduleLambda)() }
            }
        }

        // Update the auto-pause switch; show an interstitial ad when it gets switched on
        observe(viewModel.store.autoPauseFlow.asLiveData()) {
            // Only a true value can lead to an interstitial; false just updates autoPauseOn.
            it?.let { enabled ->
                viewModel.autoPauseOn.set(enabled)
                if (enabled) {
                    val mainActivity = requireActivity()
                    val isRemoveAds =
                        mainActivity.getSharedPreferences("TIMER", Context.MODE_PRIVATE).getBoolean(
                            "IS_REMOVE_ADS", false)
                    if (!isRemoveAds) {
                        val ad = InterstitialAdHelper.interstitialAd
                        if (ad != null) {
                            // AdReloadCallback takes the activity; unlike the Refresh path, no
                            // value waits on this ad's dismissal.
                            ad.fullScreenContentCallback = AdReloadCallback(mainActivity)
                            InterstitialAdHelper.interstitialAd!!.show(mainActivity)
                        }
                    }
                }
            }
        }
    }

    /**
     * Native ad resources are released with the view, since the ad view lived inside this view's
     * container.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        val loadedAd = nativeAd
        if (loadedAd != null) {
            try {
                loadedAd.destroy()
            } catch (e: RemoteException) {
                Log.e(TAG, "", e)
            }
        }
        // Clearing the shared interstitial sends later checks down the null path until initViews
        // requests another one.
        InterstitialAdHelper.interstitialAd = null
    }

    override fun getLayoutId(): Int = R.layout.fragment_setting

    /**
     * Always false for this screen.
     */
    fun isBackEnabled(): Boolean = false

    /**
     * Called by the ad loader for each loaded native ad; fills a fresh NativeAdView and swaps it
     * into adFrameLayout.
     */
    private fun populateNativeAd(nativeAd: NativeAd) {
        val settingFragment = this@SettingFragment
        // Destroy the previously shown ad
        val previousAd = settingFragment.nativeAd
        if (previousAd != null) {
            try {
                previousAd.destroy()
            } catch (e: RemoteException) {
                Log.e(TAG, "", e)
            }
        }
        settingFragment.nativeAd = nativeAd
        // Inflated with no parent, so the layout_ attributes on the root of native_ads are not
        // applied; addView below gives it the container's default parameters.
        val adView = settingFragment.layoutInflater.inflate(R.layout.native_ads, null) as NativeAdView

        // Set the media view.
        adView.mediaView = (adView.findViewById<View>(R.id.ad_media) as MediaView)

        // Set other ad assets.
        adView.headlineView = adView.findViewById<View>(R.id.ad_headline)
        adView.bodyView = adView.findViewById<View>(R.id.ad_body)
        adView.callToActionView =
            adView.findViewById<View>(R.id.ad_call_to_action)
        adView.iconView = adView.findViewById<View>(R.id.ad_app_icon)
        adView.priceView = adView.findViewById<View>(R.id.ad_price)
        adView.starRatingView =
            adView.findViewById<View>(R.id.ad_stars)
        adView.storeView = adView.findViewById<View>(R.id.ad_store)
        adView.advertiserView =
            adView.findViewById<View>(R.id.ad_advertiser)

        (adView.headlineView as TextView).text =
            nativeAd.headline
        adView.mediaView.setMediaContent(nativeAd.mediaContent)

        // Optional assets are hidden when missing.
        val body = nativeAd.body
        // Missing text assets use INVISIBLE, which keeps their space in the layout; a missing icon
        // uses GONE, which collapses it. For example, an ad with no price leaves a blank gap where
        // the price would be.
        if (body == null) {
            adView.bodyView.visibility = View.INVISIBLE
        } else {
            adView.bodyView.visibility = View.VISIBLE
            (adView.bodyView as TextView).text =
                body
        }
        val callToAction = nativeAd.callToAction
        if (callToAction == null) {
            adView.callToActionView.visibility = View.INVISIBLE
        } else {
            adView.callToActionView.visibility = View.VISIBLE
            (adView.callToActionView as Button).text =
                callToAction
        }
        if (nativeAd.icon == null) {
            adView.iconView.visibility = View.GONE
        } else {
            (adView.iconView as ImageView).setImageDrawable(
                nativeAd.icon.drawable)
            adView.iconView.visibility = View.VISIBLE
        }
        val price = nativeAd.price
        if (price == null) {
            adView.priceView.visibility = View.INVISIBLE
        } else {
            adView.priceView.visibility = View.VISIBLE
            (adView.priceView as TextView).text =
                price
        }
        val store = nativeAd.store
        if (store == null) {
            adView.storeView.visibility = View.INVISIBLE
        } else {
            adView.storeView.visibility = View.VISIBLE
            (adView.storeView as TextView).text =
                store
        }
        if (nativeAd.starRating == null) {
            adView.starRatingView.visibility = View.INVISIBLE
        } else {
            (adView.starRatingView as RatingBar).rating =
                nativeAd.starRating!!.toFloat()
            adView.starRatingView.visibility = View.VISIBLE
        }
        val advertiser = nativeAd.advertiser
        if (advertiser == null) {
            adView.advertiserView.visibility = View.INVISIBLE
        } else {
            (adView.advertiserView as TextView).text =
                advertiser
            adView.advertiserView.visibility = View.VISIBLE
        }

        // Register the native ad with its view.
        adView.setNativeAd(nativeAd)

        // Get the video controller of the media content.
        val mediaContent = nativeAd.mediaContent
        val vc: VideoController = mediaContent.videoController

        // Attach a callback only when the ad has video content.
        var hasVideoContent = false
        // The callback is attached only when the media content holds video; for image-only ads no
        // video callbacks are set.
        if (vc.hasVideoContent()) {
            hasVideoContent = true
        }
        if (hasVideoContent) {
            vc.setVideoLifecycleCallbacks(AdClosedCallback())
        }

        // Put the ad view into its container.
        val binding = settingFragment.binding
        with(binding) {
            adFrameLayout.apply {
                // Clearing first leaves exactly one ad view in the container when a newer ad
                // replaces the one shown.
                removeAllViews()
                addView(adView)
            }
        }
    }

    /**
     * Shows a new TimePickerDialog on the activity's support fragment manager and stores it in
     * intervalDialog.
     */
    private fun createIntervalDialog() {
        intervalDialog =
            TimePickerDialog().apply {
                onTimeSelected = {
                    viewModel.viewModelScope.launch(block = SetTimeFromDialogCoroutine(viewModel, it, null))
                }
                show(
                    (this@SettingFragment.requireActivity() as AppCompatActivity).supportFragmentManager,
                    TimePickerDialog::class.java.simpleName
                )
                // The picker starts from the current reminderTime.
                timeInMillis = viewModel.reminderTime.get()
            }
    }

    /**
     * Runs method through the activity's runOnUiThread: at once on the UI thread, otherwise posted
     * to it.
     */
    private fun showDialogOnUiThread(method: () -> Unit) {
        requireActivity().runOnUiThread(method)
    }

    companion object {
        private const val TAG = "SettingFragment"

        // Read by ModelLaunchCallback once the interstitial is gone.
        @JvmStatic
        fun viewModel(fragment: SettingFragment): SettingViewModel = fragment.viewModel
    }
}
