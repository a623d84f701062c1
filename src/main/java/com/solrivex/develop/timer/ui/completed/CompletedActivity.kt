/*
 * Plays a completion sound when this screen opens and closes the screen once the view model emits
 * a state. The intent extras choose between a voice clip and a beep, and the clip's URI goes to
 * startPlayback. The MediaPlayer itself is held by the view model through the player property, so
 * it outlives a recreated activity. Each emitted state sets DialogFlags.openHistoryTab before
 * finishing.
 */
package com.solrivex.develop.timer.ui.completed

import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.completed.CompletedActivityBase
import app.databinding.CompletedBindingBase
import com.solrivex.develop.timer.util.DialogFlags
import com.solrivex.develop.timer.R
import kotlinx.coroutines.flow.collect
import timber.log.Timber
import java.io.IOException
import java.lang.reflect.InvocationTargetException

class CompletedActivity : CompletedActivityBase<CompletedBindingBase>() {

    private val viewModel by viewModels<CompletedViewModel>()

    var audioUri: Uri? = null
    /**
     * Delegates to viewModel.mediaPlayer, so a player started before a configuration change is
     * still reachable afterwards.
     */
    var player: MediaPlayer?
        set(value) {
            viewModel.mediaPlayer = value
        }
        get() {
            return viewModel.mediaPlayer
        }

    /**
     * Stops and releases any previous player before building a new one for audioUri. Each of its
     * calls uses a safe call, so with audioUri null the method only tears down.
     */
    private fun startPlayback() {
        player?.stop()
        player?.reset()
        player?.release()
        player = null
        if (audioUri != null) {
            try {
                player = MediaPlayer()
                // The non-null assertion holds because the enclosing check tested audioUri and
                // nothing between changes it.
                player?.setDataSource(this, audioUri!!)
                player?.setAudioStreamType(AudioManager.STREAM_MUSIC)
                player?.prepare()
                player?.start()
            } catch (e: InvocationTargetException) {

                Timber.e(e)

            } catch (e: RuntimeException) {

                Timber.e(e)

            } catch (e: IOException) {

                Timber.e(e)

            }

        }
        // Restart the prepared player from the beginning
        try {
            player?.stop()
            player?.prepare()
            player?.start()

        } catch (e: Exception) {

            Timber.e(e)

        }

    }

    /**
     * Only the first call takes effect, because audioUri stays set until onDestroy. For example,
     * after a rotation the new activity has audioUri null, but the view model's player may still
     * be playing, so startPlayback is skipped and the sound is not restarted.
     */
    private fun playRawResource(rawId: Int) {
        val uri = Uri.parse("android.resource://$packageName/$rawId")
        if (audioUri == null) {
            try {
                audioUri = uri
                if (player?.isPlaying != true) {
                    startPlayback()
                }
            } catch (e: IllegalStateException) {
                // Player in an invalid state; playback is skipped
            }

        }

    }

    override fun getLayoutId() = R.layout.activity_completed
    override fun initViews() {
        val isVoice = intent.getBooleanExtra("KEY_EXTRA_VOICE", false)
        val isBeep = intent.getBooleanExtra("KEY_EXTRA_BEEP", false)

        // Voice wins when both extras are true, and with neither set no sound plays.
        if (isVoice) {
            playRawResource(R.raw.ex_well_done)
        } else if (isBeep) {
            playRawResource(R.raw.completed)
        }
        binding.let {
            it.viewModel = viewModel
        }
        lifecycleScope.launchWhenCreated {
            viewModel.state
                .collect { state ->
                    DialogFlags.openHistoryTab = when (state) {
                        is CompletedViewModel.CompletedState.GoHome -> false

                        is CompletedViewModel.CompletedState.ShowHistory -> true

                        else -> null
                    }
                    // Every emitted state, GoHome or ShowHistory, sets the flag and then closes this
                    // screen, so the first emission ends it.
                    finish()
                }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the URI lets the next instance's playRawResource proceed. The player stays in
        // the view model.
        audioUri = null
    }

    /**
     * The fullscreen and no-limits window flags are applied again on every resume, not only at
     * creation.
     */
    override fun onResume() {
        super.onResume()

        window?.apply {
            setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            )
        }
    }
}
