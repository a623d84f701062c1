package com.solrivex.develop.timer.ui.practice

import android.content.Intent
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.databinding.PracticeBinding
import app.timer.practice.actions.PlayAudioWithTimeTask
import app.timer.practice.actions.PlayPauseAudioTask
import app.timer.practice.actions.PracticeActivityBase
import app.timer.practice.actions.PracticePlayPauseAction
import com.solrivex.develop.timer.R
import com.solrivex.develop.timer.ui.completed.CompletedActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import timber.log.Timber
import java.io.IOException

/**
 * The practice run: counts down the prepare phase, then work and rest for each exercise with a
 * round reset between rounds, plays the cues of the sound setting, and opens the completed screen
 * at the end. It never sets a result, so the caller gets RESULT_CANCELED.
 */
class PracticeActivity : PracticeActivityBase<PracticeBinding>() {

    val viewModel by viewModels<PracticeViewModel>()

    /** Whole seconds elapsed in the current phase. */
    @JvmField
    var elapsedSeconds = 0f

    /** The sound that the next startPlayback plays. */
    @JvmField
    var pendingPlayback: Uri? = null

    /** The stored sound setting: 0 off, 1 voice, 2 beep. */
    private var soundType = 0
    private var autoPause = false
    private var ticker: Job? = null

    override fun getLayoutId() = R.layout.activity_practice

    override fun initViews() {
        binding.setViewModel(viewModel)
        // A tap on the card pauses or resumes, like the play button of the prepare phase.
        binding.cardView.setOnClickListener {
            viewModel.viewModelScope.launch(block = PracticePlayPauseAction(viewModel, null))
        }
        lifecycleScope.launchWhenCreated {
            viewModel.state.collect { state ->
                when (state) {
                    is PracticeViewModel.PracticeState.Close -> close()
                    is PracticeViewModel.PracticeState.Next -> next()
                    is PracticeViewModel.PracticeState.ToggleMute -> viewModel.soundMuted.set(!viewModel.soundMuted.get())
                    is PracticeViewModel.PracticeState.TogglePause -> setPaused(!viewModel.isPaused.get())
                }
            }
        }
        lifecycleScope.launch {
            val store = viewModel.store
            soundType = store.soundFlow.first()
            autoPause = store.autoPauseFlow.first()
            // After a configuration change the run goes on where the view model left it.
            if (!viewModel.running) {
                viewModel.setUp(
                    store.prepareFlow.first(), store.workFlow.first(), store.restFlow.first(),
                    store.exerciseFlow.first(), store.roundsFlow.first(), store.roundResetFlow.first()
                )
            }
            elapsedSeconds = (viewModel.getCurrentDuration() / 1000 - viewModel.progress.get()).toFloat()
            showArc()
            if (!viewModel.isPaused.get()) {
                startTicker()
            }
        }
    }

    fun isVoiceOn() = soundType == 1 && !viewModel.soundMuted.get()

    fun isBeepOn() = soundType == 2 && !viewModel.soundMuted.get()

    fun playSound(rawId: Int) {
        pendingPlayback = Uri.parse("android.resource://$packageName/$rawId")
        playPauseAudio()
    }

    /** Plays the cue of the current phase for the seconds left, if any. */
    @Suppress("UNCHECKED_CAST")
    fun playAudioWithTime() {
        lifecycleScope.launch(block = PlayAudioWithTimeTask(this, null) as suspend CoroutineScope.() -> Unit)
    }

    /** Plays pendingPlayback unless a sound is playing. */
    @Suppress("UNCHECKED_CAST")
    fun playPauseAudio() {
        lifecycleScope.launch(block = PlayPauseAudioTask(this, null) as suspend CoroutineScope.() -> Unit)
    }

    private fun startPlayback() {
        val uri = pendingPlayback ?: return
        releasePlayer()
        try {
            val player = MediaPlayer()
            viewModel.mediaPlayer = player
            player.setDataSource(this, uri)
            player.setAudioStreamType(AudioManager.STREAM_MUSIC)
            player.prepare()
            player.start()
        } catch (e: IOException) {
            Timber.e(e)
        } catch (e: RuntimeException) {
            Timber.e(e)
        }
    }

    private fun releasePlayer() {
        viewModel.mediaPlayer?.release()
        viewModel.mediaPlayer = null
    }

    private fun startTicker() {
        ticker?.cancel()
        ticker = lifecycleScope.launch {
            while (isActive) {
                delay(1000)
                tick()
            }
        }
    }

    private fun tick() {
        val total = viewModel.getCurrentDuration() / 1000
        elapsedSeconds += 1f
        viewModel.progress.set(maxOf(0, total.toInt() - elapsedSeconds.toInt()))
        playAudioWithTime()
        if (elapsedSeconds >= total) {
            next()
        } else {
            showArc()
        }
    }

    /** Goes to the next phase, or to the completed screen after the last one. */
    private fun next() {
        elapsedSeconds = 0f
        if (viewModel.nextPhase()) {
            showArc()
        } else {
            complete()
        }
    }

    /** Shows the share of the phase still to run on the arc, in a step each second. */
    private fun showArc() {
        val total = viewModel.getCurrentDuration() / 1000f
        val left = if (total > 0) viewModel.progress.get() / total else 0f
        binding.progressBar.setCurrentValues(left * 100f)
    }

    private fun setPaused(paused: Boolean) {
        viewModel.isPaused.set(paused)
        if (paused) {
            ticker?.cancel()
            ticker = null
        } else if (viewModel.running) {
            startTicker()
        }
    }

    private fun close() {
        ticker?.cancel()
        finish()
    }

    private fun complete() {
        ticker?.cancel()
        startActivity(
            Intent(this, CompletedActivity::class.java)
                .putExtra("KEY_EXTRA_VOICE", isVoiceOn())
                .putExtra("KEY_EXTRA_BEEP", isBeepOn())
        )
        finish()
    }

    override fun onPause() {
        super.onPause()
        // Auto-pause: the run stops when the screen leaves the foreground.
        if (autoPause && !isFinishing) {
            setPaused(true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (isFinishing) {
            releasePlayer()
        }
    }

    companion object {
        @JvmStatic
        fun viewModelOf(activity: PracticeActivity) = activity.viewModel

        @JvmStatic
        fun peekPlayer(activity: PracticeActivity): MediaPlayer? = activity.viewModel.mediaPlayer

        @JvmStatic
        fun startPlayback(activity: PracticeActivity) = activity.startPlayback()
    }
}
