/*
 * Checks the Glide setup from ProgressAppGlideModule. URL models must load through OkHttp's
 * loader. A ProgressResponseBody must report how much has been read to the callback registered
 * under its URL in the shared ProgressDispatcher.listeners map, and that entry must be gone
 * afterwards. The splash layout's binding must get a drawable into its image view. A plain
 * Application is used, so only the module and the binding are exercised.
 */
package app.image

import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import app.databinding.SplashBindingImpl
import app.util.date.DateUtilsKt
import com.solrivex.develop.timer.R
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.solrivex.develop.timer.utils.glide.ProgressAppGlideModule
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProgressAppGlideModuleTest {
    /**
     * Glide keeps a process-wide instance and listeners is a shared map. Both are reset so that
     * one test's registrations cannot reach the next test.
     */
    @After
    fun tearDown() {
        Glide.tearDown()
        ProgressAppGlideModule.ProgressDispatcher.listeners.clear()
    }

    @Test
    fun theAppModuleIsRegistered_urlLoadsGoThroughOkHttp() {
        val registry = Glide.get(RuntimeEnvironment.getApplication()).registry
        val loaders = registry.getModelLoaders(GlideUrl("https://example.com/a.png"))
        // Every loader returned for a GlideUrl must be an OkHttpUrlLoader; the list is printed if
        // the check fails.
        assertTrue(loaders.toString(), loaders.isNotEmpty() && loaders.all { it is OkHttpUrlLoader })
    }

    @Test
    fun aBodyReadThroughTheProgressBody_reportsToTheCallbackOfItsUrl() {
        val url = "https://example.com/big.png".toHttpUrl()
        val reports = mutableListOf<Pair<Long, Long>>()
        // The callback is keyed by the URL's string form, the same key the body's URL produces.
        ProgressAppGlideModule.ProgressDispatcher.listeners[url.toString()] =
            object : ProgressAppGlideModule.ProgressCallback {
                override fun getPercent() = 0f
                override fun notifyProgress(progress: Long, total: Long) { reports += progress to total }
            }
        // A 100,000-byte body is read in several chunks, which yields more than one report.
        val bytes = ByteArray(100_000) { 7 }
        val body = ProgressAppGlideModule.ProgressResponseBody(
            url, bytes.toResponseBody(null), ProgressAppGlideModule.ProgressDispatcher())
        assertEquals(bytes.size, body.source().readByteArray().size)
        // The main looper is drained before the reports are read, so any report posted to it is
        // counted.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(reports.size > 1)
        // The final report has progress equal to the total.
        assertEquals(100_000L to 100_000L, reports.last())
        assertTrue(ProgressAppGlideModule.ProgressDispatcher.listeners.isEmpty())
    }

    @Test
    fun theSplashBindingLoadsTheSplashImageThroughGlide() {
        val app = RuntimeEnvironment.getApplication()
        DateUtilsKt.application = app
        val root = LayoutInflater.from(app).inflate(R.layout.activity_splash, null)
        // The layout is measured and laid out at 600 by 600 so the ImageView has a size; Glide
        // waits for a view target's size before loading into it.
        val exactly = View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY)
        root.measure(exactly, exactly)
        root.layout(0, 0, 600, 600)
        val binding = SplashBindingImpl(null, root)
        binding.executePendingBindings()
        // Polls up to 200 times with 25 ms sleeps, about 5 s, for the load to finish on Glide's
        // threads and post its result to the main looper.
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (binding.splashImage.drawable != null) break
            Thread.sleep(25)
        }
        assertNotNull(binding.splashImage.drawable)
    }
}
