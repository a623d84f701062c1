package app.setting.ads

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.RemoteException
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
import com.google.android.gms.ads.nativead.MediaView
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
import e.z.t
import f.d.b.c.a.b0.b
import f.d.b.c.a.d_2
import f.d.b.c.a.e_2
import f.d.b.c.a.r
import f.d.b.c.a.s
import f.d.b.c.e.a.br
import f.d.b.c.e.a.h20
import f.d.b.c.e.a.ho
import f.d.b.c.e.a.k50
import f.d.b.c.e.a.km
import f.d.b.c.e.a.l50
import f.d.b.c.e.a.ln
import f.d.b.c.e.a.lq
import f.d.b.c.e.a.on
import f.d.b.c.e.a.oq
import f.d.b.c.e.a.pq
import f.d.b.c.e.a.qn
import f.d.b.c.e.a.rm
import f.d.b.c.e.a.vr
import f.d.b.c.e.a.zt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class SettingFragment : BaseFragment() {

    private val viewModel: SettingViewModel by viewModels()
    /**
     * The ad currently bound to the view, or null before the first load.
     */
    private var nativeAd: b? = null
    private var intervalDialog: TimePickerDialog? = null

    override fun initViews() {
        val activity = requireActivity()
        // Build the native ad loader
        t.j(activity, "context cannot be null")
        val clientApi: on = qn.f.b
        val adLoaderBuilder =
            ln(clientApi, activity, "/000000000/NATIVE_AD_UNIT_ID", h20()).d(activity, false) as ho
        // Each setup step has its own try, so one RemoteException still lets the other options and
        // the build go ahead.
        try {
            adLoaderBuilder.B3(l50(b.c(::populateNativeAd)))
        } catch (e: RemoteException) {
            vr.E4("Failed to add google native ad listener", e)
        }
        val videoOptions = s(s.a_2())
        try {
            adLoaderBuilder.Q3(
                zt(
                    4, false, -1, false, 1,
                    br(videoOptions), false, 0
                )
            )
        } catch (e: RemoteException) {
            vr.E4("Failed to specify native ad options", e)
        }
        try {
            adLoaderBuilder.F1(km(AdLoadFailedListener()))
        } catch (e: RemoteException) {
            vr.E4("Failed to set AdListener.", e)
        }
        val adLoader = try {
            d_2(activity, adLoaderBuilder.b(), rm.a)
        } catch (e: RemoteException) {
            vr.k4("Failed to build AdLoader.", e)
            // If building fails, an AdLoader is still created, so the request below needs no null
            // check.
            d_2(activity, oq(pq()), rm.a)
        }
        val adRequest = e_2(e_2.a_2())
        adLoader.a(adRequest)
        InterstitialAdHelper.loadAd(requireActivity())

        // Bind viewModel to the view
        binding<SettingBinding>().viewModel = viewModel

        lifecycleScope.h {
            viewModel.state.collect { settingState ->
                when (settingState) {
                    is SettingViewModel.SettingState.Save -> {
                        // runOnUiThread runs the method at once when already on the UI thread and
                        // posts it otherwise.
                        showDialogOnUiThread(::createIntervalDialog)
                    }
                    is SettingViewModel.SettingState.Refresh -> {
                        // Show an interstitial ad (if any) before handing the picked value on
                        val second =
                            PickPrepareDialog(requireContext(), viewModel.counter.p) {

                                val mainActivity = requireActivity()
                                val callback = ModelLaunchCallback(this@SettingFragment, it)
                                // Read at the moment of the pick, so a change to IS_REMOVE_ADS
                                // takes effect without re-creating the fragment.
                                val isRemoveAds =
                                    mainActivity.getSharedPreferences("TIMER", Context.MODE_PRIVATE).getBoolean(
                                        "IS_REMOVE_ADS", false)
                                val ad = InterstitialAdHelper.interstitialAd
                                // With ads removed or no interstitial loaded, the callback runs at
                                // once, so the picked value is still handed on.
                                if (isRemoveAds || ad == null) {
                                    callback.onClose()
                                } else {
                                    // Otherwise the picked value reaches callback only through
                                    // AdDismissCallback, which is registered on the ad before
                                    // c(mainActivity) runs.
                                    ad.b(AdDismissCallback(callback, mainActivity))
                                    InterstitialAdHelper.interstitialAd!!.c(mainActivity)
                                }
                            }
                        second.show()
                    }
                }
            }
        }

        // Update the counter when the stored value changes
        vr.Y(this, viewModel.store.counterFlow.asLiveData()) {
            it?.let { count ->
                viewModel.counter.f(count)
            }
        }

        // Model set timestamp when there's a change to the timestamp
        vr.Y(this, viewModel.store.timestampFlow.asLiveData()) {
            // Null values from the store are skipped: the model is not updated and nothing is
            // rescheduled.
            it?.let { time ->
                viewModel.timestamp.f(time)
                val usageContext = requireContext()
                // Cancel the previous notification
                val alarmManager = usageContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                // AlarmManager.cancel drops only alarms whose PendingIntent matches this one
                // (request code 0 and an equal Intent), so the scheduling side must build it the
                // same way for the old alarm to go.
                val pendingIntent = Intent(usageContext, NotificationReceiver::class.java).run {
                    PendingIntent.getService(usageContext, 0, this, 0)
                }.apply {
                    // A failing cancel is swallowed so the new schedule below still runs.
                    try {
                        alarmManager.cancel(this)
                    } catch (ignore: Exception) {
                    }
                }
                // Then schedule a new notification
                val scheduleLambda = AlarmScheduleLambda(usageContext, alarmManager)
                // runBlocking holds the observer callback until AlarmTimeMillisRoutine finishes on
                // Dispatchers.IO, so the new alarm is in place before the next stored value is
                // handled.
                runBlocking(Dispatchers.IO, AlarmTimeMillisRoutine(usageContext, scheduleLambda, null))
            }
        }

        // Update the enabled flag and reschedule the notification
        vr.Y(this, viewModel.store.enabledFlow.asLiveData()) {
            it?.let { enabled ->
                viewModel.enabledFlag.f(enabled)
                val usageContext = requireContext()
                // Cancel the previous notification
                val alarmManager = usageContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                // Same cancel-then-schedule sequence as the timestamp observer; keep the two in
                // step.
                val pendingIntent = Intent(usageContext, NotificationReceiver::class.java).run {
                    PendingIntent.getService(usageContext, 0, this, 0)
                }.apply {
                    try {
                        alarmManager.cancel(this)
                    } catch (ignore: Exception) {
                    }
                }
                // Then schedule a new notification
                val scheduleLambda = AlarmScheduleLambda(usageContext, alarmManager)
                runBlocking(Dispatchers.IO, AlarmTimeMillisRoutine(usageContext, scheduleLambda, null))
            }
        }

        // Update the toggle flag; show an interstitial ad when it gets switched on
        vr.Y(this, viewModel.store.toggleFlow.asLiveData()) {
            it?.let { enabled ->
                viewModel.toggleFlag.f(enabled)
                // Only a true value leads to an ad; false just updates the flag.
                if (enabled) {
                    val mainActivity = requireActivity()
                    val isRemoveAds =
                        mainActivity.getSharedPreferences("TIMER", Context.MODE_PRIVATE).getBoolean(
                            "IS_REMOVE_ADS", false)
                    if (!isRemoveAds) {
                        val ad = InterstitialAdHelper.interstitialAd
                        if (ad != null) {
                            ad.b(AdReloadCallback(mainActivity))
                            InterstitialAdHelper.interstitialAd!!.c(mainActivity)
                        }
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The last ad bound in populateNativeAd is destroyed along with the view that shows it.
        val loadedAd = nativeAd
        if (loadedAd != null) {
            try {
                (loadedAd as k50).a.n()
            } catch (e: RemoteException) {
                vr.k4("", e)
            }
        }
        // Clears the shared interstitial, so the observers find none until loadAd in initViews
        // runs again.
        InterstitialAdHelper.interstitialAd = null
    }

    override fun getLayoutId(): Int = R.layout.fragment_setting

    override fun isBackEnabled(): Boolean = false

    private fun populateNativeAd(nativeAd: b) {
        val settingFragment = this@SettingFragment
        // Destroy the previously shown ad
        val previousAd = settingFragment.nativeAd
        // nativeAd holds only one ad, so the old one must go through this call before the field is
        // overwritten, or onDestroyView never reaches it.
        if (previousAd != null) {
            try {
                (previousAd as k50).a.n()
            } catch (e: RemoteException) {
                vr.k4("", e)
            }
        }
        settingFragment.nativeAd = nativeAd
        // Inflated without a parent, so the root's layout params are ignored until the view is
        // added to the container below.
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

        val nativeAdImpl = nativeAd as k50
        (adView.headlineView as TextView).text =
            try { nativeAdImpl.a.b() } catch (e: RemoteException) { vr.k4("", e); null }
        adView.mediaView.setMediaContent(nativeAd.a())

        // Optional assets are hidden when missing.
        val body = try { nativeAdImpl.a.e() } catch (e: RemoteException) { vr.k4("", e); null }
        // Missing text assets use INVISIBLE so the layout keeps its size; only the icon uses GONE
        // and collapses.
        if (body == null) {
            adView.bodyView.visibility = View.INVISIBLE
        } else {
            adView.bodyView.visibility = View.VISIBLE
            (adView.bodyView as TextView).text =
                try { nativeAdImpl.a.e() } catch (e: RemoteException) { vr.k4("", e); null }
        }
        val callToAction = try { nativeAdImpl.a.j() } catch (e: RemoteException) { vr.k4("", e); null }
        if (callToAction == null) {
            adView.callToActionView.visibility = View.INVISIBLE
        } else {
            adView.callToActionView.visibility = View.VISIBLE
            (adView.callToActionView as Button).text =
                try { nativeAdImpl.a.j() } catch (e: RemoteException) { vr.k4("", e); null }
        }
        if (nativeAdImpl.c == null) {
            adView.iconView.visibility = View.GONE
        } else {
            (adView.iconView as ImageView).setImageDrawable(
                nativeAdImpl.c.b_3)
            adView.iconView.visibility = View.VISIBLE
        }
        val price = try { nativeAdImpl.a.l() } catch (e: RemoteException) { vr.k4("", e); null }
        if (price == null) {
            adView.priceView.visibility = View.INVISIBLE
        } else {
            adView.priceView.visibility = View.VISIBLE
            (adView.priceView as TextView).text =
                try { nativeAdImpl.a.l() } catch (e: RemoteException) { vr.k4("", e); null }
        }
        val store = try { nativeAdImpl.a.k() } catch (e: RemoteException) { vr.k4("", e); null }
        if (store == null) {
            adView.storeView.visibility = View.INVISIBLE
        } else {
            adView.storeView.visibility = View.VISIBLE
            (adView.storeView as TextView).text =
                try { nativeAdImpl.a.k() } catch (e: RemoteException) { vr.k4("", e); null }
        }
        // The rating is read again after the null check and converted to Float for the RatingBar.
        if (nativeAd.b() == null) {
            adView.starRatingView.visibility = View.INVISIBLE
        } else {
            (adView.starRatingView as RatingBar).rating =
                nativeAd.b()!!.toFloat()
            adView.starRatingView.visibility = View.VISIBLE
        }
        val advertiser = try { nativeAdImpl.a.h() } catch (e: RemoteException) { vr.k4("", e); null }
        if (advertiser == null) {
            adView.advertiserView.visibility = View.INVISIBLE
        } else {
            (adView.advertiserView as TextView).text =
                try { nativeAdImpl.a.h() } catch (e: RemoteException) { vr.k4("", e); null }
            adView.advertiserView.visibility = View.VISIBLE
        }

        // Register the native ad with its view.
        adView.setNativeAd(nativeAd)

        // Get the video controller of the media content.
        val mediaContent = nativeAd.a() as lq
        try {
            // Only a non-null h() result is passed on; a RemoteException leaves mediaContent.b as
            // it was and is logged.
            if (mediaContent.a.h() != null) {
                mediaContent.b.b(mediaContent.a.h())
            }
        } catch (e: RemoteException) {
            vr.k4("Exception occurred while getting video controller", e)
        }
        val vc: r = mediaContent.b

        // Attach a callback only when the ad has video content.
        var hasVideoContent = false
        synchronized(vc.a) {
            if (vc.b != null) {
                hasVideoContent = true
            }
        }
        if (hasVideoContent) {
            vc.a(NativeAdVideoCallback())
        }

        // Put the ad view into its container.
        val binding = settingFragment.binding<SettingBinding>()
        with(binding) {
            layoutSettingRoot.apply {
                // Clearing first keeps exactly one ad view in the container when a new ad replaces
                // the old one.
                removeAllViews()
                addView(adView)
            }
        }
    }

    private fun createIntervalDialog() {
        intervalDialog =
            TimePickerDialog().apply {
                onTimeSelected = {
                    viewModel.viewModelScope.launch(block = SetTimeFromDialogCoroutine(viewModel, it, null))
                }
                show(
                    (requireActivity() as AppCompatActivity).supportFragmentManager,
                    TimePickerDialog::class.java.simpleName
                )
                timeInMillis = viewModel.timestamp.p
            }
    }

    private fun showDialogOnUiThread(method: () -> Unit) {
        requireActivity().runOnUiThread(method)
    }
}
