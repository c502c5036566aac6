/*
 * Renders a voice message player bar backed by a remembered ExoPlayer. The composable loads the
 * given messages as media items, keeps several player-backed state holders in sync through
 * launched effects, and polls the player position twice a second while playing to drive the
 * progress bar and time text. Tapping the central icon either opens one of two dialogs or toggles
 * playback, depending on the caller's isPlaying and isBuffering flags. The player is released when
 * the composable leaves composition.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.dropShadow
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import com.DorvaLia.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

// Dialog with a dismiss action and a confirm action
@Composable
fun ShowPreviousNextButtons(
    onPrevious: () -> Unit,
    onNext: () -> Unit) {
    // Dismissing the dialog runs the same callback as the first button, so both paths close it the
    // same way.
    Dialog(onDismissRequest = onPrevious) {
        Row {
            TextButton(onClick = onPrevious) {}
            TextButton(onClick = onNext) {}
        }
    }
}

// Dialog that is closed through onClick
@Composable
fun ShowPlayPauseButton(onClick: () -> Unit) {
    // Both dismissing the dialog and tapping its button run onClick.
    Dialog(onDismissRequest = onClick) {
        TextButton(onClick = onClick) {}
    }
}


/**
 * Each element of voiceMessages becomes a media URI through toString, so any type whose string
 * form is a URI works; onItemPrepared receives the player after each prepare.
 */
@Composable
fun VoicePlayerContent(
    voiceMessages: List<*>,
    isPlaying: Boolean,
    isBuffering: Boolean,
    onItemPrepared: (ExoPlayer) -> Unit,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
    context: Context = LocalContext.current,
    analyticsLogger: AnalyticsEventLogger = LocalAnalyticsLogger2.current
) {
    // ExoPlayer instance
    val player = remember {
        // Built once per composition because remember has no key, so a later context change does
        // not rebuild it; audio focus handling is on, and playback pauses at the end of each item.
        ExoPlayer.Builder(context)
            .setAudioAttributes(
                AudioAttributes.Builder().setContentType(C.AUDIO_CONTENT_TYPE_MUSIC).build(),
                true
            )
            .setPauseAtEndOfMediaItems(true)
            .build()
    }

    // Player state holders, each observing the player
    val playerUi = remember(player) {
        PlayerStateRepository(player)
    }
    // Each holder is keyed on the player and collects in its own effect, which would restart only
    // if a different player were created.
    LaunchedEffect(player) { playerUi.observe() }

    val playPauseState = remember(player) { VoicePlayPauseState(player) }
    LaunchedEffect(player) { playPauseState.observe() }

    val previousTrackState = remember(player) { PreviousTrackState(player) }
    LaunchedEffect(player) { previousTrackState.observe() }

    val nextTrackState = remember(player) { NextTrackState(player) }
    LaunchedEffect(player) { nextTrackState.observe() }

    val isPlayingState = remember(player) { IsPlayingState(player) }
    LaunchedEffect(player) { isPlayingState.observe() }

    // Progress tracking, reset when the playback state changes
    var progress by remember(playerUi.playbackState) { mutableFloatStateOf(0f) }
    // This and progress above are keyed on playbackState, so any state change recreates both and
    // the bar drops back to 0 and 00:00 until the next poll.
    var timeText by remember(playerUi.playbackState) { mutableStateOf("00:00") }

    // Load the voice messages into the player when the list changes
    LaunchedEffect(voiceMessages) {
        // Replacing the list reloads and prepares the player again; the callback runs only after
        // prepare has been requested.
        player.setMediaItems(voiceMessages.map { MediaItem.fromUri(it.toString()) })
        player.prepare()
        onItemPrepared(player)
    }

    // The track observer reports an index, and the player jumps to the start of that item.
    VoiceTrackObserver(voiceMessages, null) { index: Int -> player.seekToDefaultPosition(index) }

    // Release the player when leaving the composition
    DisposableEffect(Unit) {
        // Keyed on Unit, so release runs once, when this composable leaves composition, and not on
        // recomposition.
        onDispose { player.release() }
    }

    // Update progress bar and timer
    if (isPlayingState.isPlaying) {
        // The effect exists only while isPlaying is true, so pausing removes it from composition
        // and cancels the loop.
        LaunchedEffect(Unit) {
            while (isActive) {
                val current = player.currentPosition.coerceAtLeast(0L)
                // An unknown or zero duration becomes 1 ms; for example, position 75000 and
                // duration 200000 give progress 0.375 and the text 01:15/03:20.
                val duration = player.duration.takeIf { it > 0 } ?: 1L // prevent divide by 0

                progress = current / duration.toFloat()

                // Integer division by 1000 drops the milliseconds, so 75999 ms still shows as
                // 01:15.
                val currentSec = (current / 0x3e8).toInt()
                val durationSec = (duration / 0x3e8).toInt()

                timeText = "%02d:%02d/%02d:%02d".format(
                    currentSec / 60, currentSec % 60, durationSec / 60, durationSec % 60
                )

                // Polls every 500 ms; the suspension is also where cancellation stops the loop.
                delay(500)
            }
        }
    }

    // Dialog visibility flags
    val showPrevious: MutableState<Boolean> = remember {
        mutableStateOf(false)
    }

    if (showPrevious.value) {
        // The dialog is shown only while the flag is true, so toggling it here always closes the
        // dialog.
        ShowPlayPauseButton(
            onClick = {
                showPrevious.value = !showPrevious.value
            },
        )
    }

    val showNext: MutableState<Boolean> = remember {
        mutableStateOf(false)
    }

    if (showNext.value) {

        // The first button and dismissal only close the dialog; the second closes it, toggles
        // playback and then calls onBack, in that order.
        ShowPreviousNextButtons(
            onPrevious = {
                showNext.value = !showNext.value
            }, onNext = {
                showNext.value = false
                playPauseState.onClick()
                onBack()
            }
        )

    }

    Column(modifier = modifier) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppTheme.colors.playerBackground)
                .padding(horizontal = 16.dp, vertical = 12.dp)
        ) {
            // The arrows are composed only when enabled, and because Box aligns each child
            // separately, the centre row stays centred either way.
            if (previousTrackState.isEnabled) {
                Icon(
                    painter = painterResource(R.drawable.ic_small_left),
                    contentDescription = "Previous voice track",
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .clickable { previousTrackState.onClick() }
                        .padding(6.dp),
                    tint = AppTheme.colors.arrowTint
                )
            }

            Row(
                modifier = Modifier.align(Alignment.Center),
                horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Player icons
                val playPauseIcon =
                    if (playPauseState.showPlay) painterResource(R.drawable.ic_video) else painterResource(R.drawable.ic_stop)
                // The icon above and this description both follow showPlay, so the spoken label
                // always matches the drawn state.
                val playPauseDescription =
                    if (playPauseState.showPlay) "Play voice" else "Pause voice"

                Icon(
                    painter = playPauseIcon,
                    contentDescription = playPauseDescription,
                    modifier = Modifier
                        .size(32.dp)
                        .dropShadow(
                            CircleShape,
                            Shadow(
                                radius = 16.dp,
                                color = AppTheme.colors.playIconTint,
                                offset = DpOffset(2.dp, 2.dp),
                                alpha = 0.24f
                            )
                        )
                        .clip(CircleShape)
                        .background(AppTheme.colors.playButtonBackground)
                        .clickable(enabled = playPauseState.isEnabled) {
                            // Logged on every tap before branching. Not playing opens the first
                            // dialog, playing but not buffering opens the second, and only playing
                            // while buffering toggles playback directly; both flags come from the
                            // caller, not the player.
                            analyticsLogger.logPlayPauseClick()
                            when {
                                !isPlaying -> showPrevious.value = true
                                !isBuffering -> showNext.value = true
                                else -> playPauseState.onClick()
                            }
                        }
                        .padding(8.dp),
                    tint = AppTheme.colors.playIconTint
                )

                // Seek bar & time
                VoiceProgressBar(
                    progress,
                    AppTheme.colors.progressColor,
                    AppTheme.colors.playIconTint,
                    Modifier.size(150.dp, 20.dp),
                    null
                )
                // Shows 00:00 until the polling loop first runs, then the combined
                // position/duration form.
                Text(
                    text = timeText,
                    color = AppTheme.colors.timeTextColor,
                    style = AppTheme.typography.timeLabel
                )
            }

            if (nextTrackState.isEnabled) {
                Icon(
                    painter = painterResource(R.drawable.ic_small_right),
                    contentDescription = "Next voice track",
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .clickable { nextTrackState.onClick() }
                        .padding(6.dp),
                    tint = AppTheme.colors.arrowTint
                )
            }
        }
        HorizontalDivider(color = AppTheme.colors.dividerColor)
    }
}
