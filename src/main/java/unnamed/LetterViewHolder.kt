/*
 * Draws one received letter in Compose from the LetterUiState held in state. LayoutLetterBinding
 * inflates layout_letter as a ComposeView. LetterViewHolder sets the composition once at
 * construction, after which replacing state.value is enough to redraw the page. LetterPage lays
 * out, in one scrolling column, the photos when showMedia is set, then name, badges, place and
 * job, the message, the optional description, the voices and the non-empty basic fields. A locked
 * photo is blurred under a button that passes the user idx, the photo name and morePhotoCandy to
 * listener.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.recyclerview.widget.RecyclerView
import coil.compose.AsyncImage
import com.DorvaLia.R

/** layout_letter: one received letter's page, drawn in Compose. */
class LayoutLetterBinding(val root: ComposeView) {
    /**
     * The view the inflater returns must be a ComposeView, or the cast throws.
     */
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean): LayoutLetterBinding =
            LayoutLetterBinding(inflater.inflate(R.layout.layout_letter, parent, attachToParent) as ComposeView)
    }
}

/**
 * One page of ReceiveInterestMessageActivity's pager: the sender's photos (a locked one opens for
 * candy through [listener] with the user idx, the photo name and its cost), name, badges, letter,
 * voices and basic information. The page redraws whenever [state] is replaced.
 */
class LetterViewHolder(
    val binding: LayoutLetterBinding,
    val showMedia: Boolean,
    val listener: ReceiveMessageHandler,
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * state starts as null, so a new holder draws an empty page until a letter is set.
     */
    val state: MutableState<LetterUiState?> = mutableStateOf(null)
    /**
     * The storage is created on first use from the item view's context; the voice caution's
     * confirmation is written through it.
     */
    val configStorage = lazy { ConfigStorage(itemView.context) }
    val userInfoStorage = lazy { ConfigStorage(itemView.context) }

    init {
        // The composition is disposed when the view tree's lifecycle owner is destroyed, not when
        // the view detaches. A recycled page therefore keeps its composition and redraws from the
        // new state.
        binding.root.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        binding.root.setContent {
            // A null state draws nothing. Reading state.value inside the content makes the
            // composition observe it, so assigning a new value recomposes the page.
            state.value?.let { LetterPage(it) }
        }
    }

    @Composable
    private fun LetterPage(letter: LetterUiState) {
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // With showMedia off, the photo cells are left out of the column entirely.
            if (showMedia) {
                letter.photos.forEach { photo -> LetterPhoto(letter, photo) }
            }
            Text(letter.nameAndAge, style = MaterialTheme.typography.titleLarge, modifier = Modifier.padding(horizontal = 16.dp))
            ProfileBadges(letter.verification, Modifier.padding(horizontal = 16.dp))
            Text(letter.locationAndJob, style = MaterialTheme.typography.bodyMedium, modifier = Modifier.padding(horizontal = 16.dp))
            Text(letter.message, style = MaterialTheme.typography.bodyLarge, modifier = Modifier.padding(16.dp))
            // An empty description adds no Text, so it leaves no padded gap.
            if (letter.description.isNotEmpty()) {
                Text(letter.description, style = MaterialTheme.typography.bodySmall, modifier = Modifier.padding(horizontal = 16.dp))
            }
            if (letter.voices.isNotEmpty()) {
                // The caution counts as confirmed unless isFirstListen is set. Confirming it
                // stores is_hear_user_profile_voice and replaces state with a copy where
                // isFirstListen is false, so the page recomposes without the caution.
                VoiceSection(
                    voices = letter.voices,
                    canPlay = true,
                    isListenCautionConfirmed = !letter.isFirstListen,
                    onVoicePlayed = {},
                    onListenCautionConfirm = {
                        configStorage.value.putBoolean("is_hear_user_profile_voice", true)
                        state.value = letter.copy(isFirstListen = false)
                    },
                )
            }
            val info = letter.basicInfo
            // The fields appear in this fixed order, and empty ones are dropped; for example, with
            // only height and mbti set, two lines appear, height first.
            listOf(info.workplace, info.education, info.height, info.bodyType, info.style, info.religion, info.mbti, info.smoking, info.drinking)
                .filter { it.isNotEmpty() }
                .forEach { Text(it, style = MaterialTheme.typography.bodyMedium, modifier = Modifier.padding(horizontal = 16.dp)) }
        }
    }

    @Composable
    private fun LetterPhoto(letter: LetterUiState, photo: PhotoCellEntity) {
        // The box has a 3:4 width-to-height ratio, so a width of 360 dp gives a height of 480 dp.
        Box(Modifier.fillMaxWidth().aspectRatio(3f / 4f)) {
            AsyncImage(
                model = photo.photoUrl,
                contentDescription = photo.name,
                contentScale = ContentScale.Crop,
                modifier = Modifier.fillMaxSize().then(if (photo.isOpened) Modifier else Modifier.blur(24.dp)),
            )
            // Open photos show clearly with no button; locked ones are blurred by 24 dp and
            // overlaid with the open button.
            if (!photo.isOpened) {
                // The button label shows morePhotoCandy, the same cost that is passed to listener.
                Button(onClick = { listener.invoke(letter.userIdx, photo.name, letter.morePhotoCandy) }, modifier = Modifier.align(Alignment.Center)) {
                    Text(stringResource(R.string.profile_open_photo, letter.morePhotoCandy))
                }
            }
        }
    }
}
