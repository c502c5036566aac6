/*
 * Draws a scrolling profile page from the `uiState` of `ProfileViewModel`: a photo pager header,
 * then sections for voice, self-introduction, basic info, keywords, details, interests and
 * popularity, with a top bar and bottom actions drawn over them. Nothing below the loading overlay
 * is composed until `isLoaded` is true. A zero-height marker after the header writes its y
 * position into `headerBottom`, and the top bar collapses once the scroll offset reaches that
 * point less the status bar inset. `showExitSheet` is set by both the system back handler and the
 * top bar's back icon, and it opens the exit sheet.
 */
package unnamed

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.dropShadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.core.view.WindowCompat
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.AsyncImage
import com.DorvaLia.R

/**
 * Draws two circular image buttons, centred with 24dp between them, over a gradient that runs from
 * fully transparent to opaque background colour. The caller's modifier comes first, so the caller
 * sets the size and placement, and the gradient and padding fall inside that area.
 */
@Composable
fun LikeButtons(
    onSendLike: () -> Unit,
    onSendMessageLike: () -> Unit,
    modifier: Modifier
) {

    // Both stops use the same background colour and differ only in alpha, so the fade keeps one
    // hue while the content behind the buttons fades out towards the bottom edge.
    val gradient = Brush.verticalGradient(
        listOf(
            MaterialTheme.colorScheme.background.copy(alpha = 0f),
            MaterialTheme.colorScheme.background
        )
    )
    // The bottom padding adds up to 36dp (28 + 8). spacedBy with CenterHorizontally keeps the pair
    // centred instead of packing it to the start.
    Row(
        modifier = modifier
            .background(gradient)
            .padding(top = 16.dp, bottom = 28.dp + 8.dp),
        horizontalArrangement = Arrangement.spacedBy(24.dp, Alignment.CenterHorizontally)
    ) {
        // dropShadow comes before clip, so the shadow is drawn outside the circle and is not cut
        // off. clickable comes after clip, so the touch ripple stays inside the circle.
        Image(
            painterResource(R.drawable.ic_send_like),
            contentDescription = "Send Like",
            modifier = Modifier
                .dropShadow(
                    CircleShape,
                    Shadow(
                        radius = 15.dp,
                        color = MaterialTheme.colorScheme.onPrimary,
                        offset = DpOffset(2.dp, 2.dp),
                        alpha = 0.1f
                    )
                )
                .clip(CircleShape)
                .clickable(onClick = onSendLike)
        )
        // Styled exactly like the like button. Only the drawable, the description and the callback
        // differ.
        Image(
            painterResource(R.drawable.ic_send_message_like),
            contentDescription = "Send Message Like",
            modifier = Modifier
                .dropShadow(
                    CircleShape,
                    Shadow(
                        radius = 15.dp,
                        color = MaterialTheme.colorScheme.onPrimary,
                        offset = DpOffset(2.dp, 2.dp),
                        alpha = 0.1f
                    )
                )
                .clip(CircleShape)
                .clickable(onClick = onSendMessageLike)
        )
    }
}

/**
 * A modal sheet with rounded top corners whose body is ProfileExitSheetContent. Swiping it away or
 * tapping outside calls onDismiss. ProfileScreen passes its own onClose here, so dismissing the
 * sheet runs the screen's close callback.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProfileExitBottomSheet(
    onDismiss: () -> Unit,
    state: ProfileUiState,
    viewModel: ProfileViewModel,
    modifier: Modifier = Modifier,
    analytics: AnalyticsEventLogger = LocalAnalyticsLogger.current
) {
    ModalBottomSheet(
        onDismissRequest = { onDismiss() },
        modifier = modifier,
        shape = RoundedCornerShape(topStart = 18.dp, topEnd = 18.dp),
        containerColor = MaterialTheme.colorScheme.background
    ) {
        // Arguments are positional, in the order analytics, onDismiss, state, viewModel, so keep
        // that order if the content's signature changes.
        ProfileExitSheetContent(analytics, onDismiss, state, viewModel)
    }
}

/**
 * The caller owns scrollState, which lets it read or restore the scroll position. The default
 * viewModel() gets the view model from the current ViewModelStoreOwner.
 */
@Composable
fun ProfileScreen(
    onClose: () -> Unit,
    onBottomAction: (WriteLetterRequest) -> Unit,
    onMoreClick: (String, Boolean) -> Unit,
    modifier: Modifier,
    scrollState: ScrollState,
    viewModel: ProfileViewModel = viewModel()
) {
    // collectAsState recomposes the screen each time the view model emits a new state.
    val uiState by viewModel.uiState.collectAsState()
    // The loading overlay stays in composition, so when isLoaded turns true it can fade out over
    // the content. zIndex 100 keeps it above siblings that are drawn later.
    AnimatedVisibility(
        visible = !uiState.isLoaded,
        modifier = Modifier.zIndex(100f),
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        ProfileLoading()
    }
    // Returning early means all remembered state, effects and the back handler below enter
    // composition only after loading. If isLoaded went back to false, that state would be dropped
    // and recreated.
    if (!uiState.isLoaded) return

    val density = LocalDensity.current
    val context = LocalContext.current
    val navigator = rememberScreenNavigator()
    val analytics = LocalAnalyticsLogger.current
    // Position of the end of the photo header inside the scrolling column
    val headerBottom = remember { mutableFloatStateOf(Float.POSITIVE_INFINITY) }
    val statusBars = WindowInsets.statusBars
    // derivedStateOf reads scrollState.value and headerBottom, but readers are notified only when
    // the boolean flips. For example, with headerBottom = 1200px and a 72px status bar, the bar
    // collapses from a scroll of 1128px. Until the marker is measured, headerBottom is +infinity,
    // so the bar starts expanded.
    val isTopBarCollapsed by remember {
        derivedStateOf { scrollState.value >= headerBottom.floatValue - statusBars.getTop(density) }
    }
    // True shows the exit sheet. It is set from the back handler and from the top bar's back icon.
    var showExitSheet by remember { mutableStateOf(false) }

    // The handler is enabled only when there is something to intercept. Otherwise system back goes
    // to outer handlers. The guide takes priority: the first back press hides it, and the next one
    // opens the exit sheet if confirmOnExit is true.
    BackHandler(enabled = uiState.confirmOnExit || uiState.isGuideVisible) {
        if (uiState.isGuideVisible) viewModel.hideGuide() else showExitSheet = true
    }
    // Dark status bar icons once the top bar gets its solid background
    LaunchedEffect(isTopBarCollapsed) {
        // as? yields null when the context is not an Activity, and the effect then returns without
        // touching the status bar.
        val window = (context as? Activity)?.window ?: return@LaunchedEffect
        // The effect is keyed on isTopBarCollapsed, so this line runs again each time the bar
        // collapses or expands.
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = isTopBarCollapsed
    }
    if (showExitSheet) {
        // Positional arguments: onClose becomes onDismiss, and this is the only place the sheet is
        // shown.
        ProfileExitBottomSheet(onClose, uiState, viewModel)
    }

    // Children of this Box stack in order. The scrolling column is drawn first, and the top bar,
    // bottom actions and guide are drawn over it.
    Box(modifier = modifier.background(MaterialTheme.colorScheme.primary)) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
        ) {
            Box(modifier = Modifier.fillMaxWidth()) {
                // The page count is a lambda that is read on demand, so the pager follows changes
                // in the size of photos without being recreated.
                val pagerState = rememberPagerState { uiState.photos.size }
                // Runs once for the screen's lifetime. snapshotFlow emits the first page at once
                // and then only when currentPage changes to a new value, so each change is logged
                // once.
                LaunchedEffect(Unit) {
                    snapshotFlow { pagerState.currentPage }.collect { page ->
                        analytics.logPhotoView(page)
                    }
                }
                // Composes two extra pages on each side beyond those visible, so neighbouring
                // photos are ready before a swipe.
                HorizontalPager(state = pagerState, beyondViewportPageCount = 2) { page ->
                    ProfilePhotoPage(page, uiState, density, pagerState, analytics, context, navigator, viewModel)
                }
                // A 93.45dp scrim at the top of the photo, fading from half-alpha onPrimary to
                // transparent. It gives contrast to the page indicator and the expanded top bar's
                // icons.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(93.45.dp)
                        .align(Alignment.TopCenter)
                        .background(
                            Brush.verticalGradient(
                                listOf(
                                    MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.5f),
                                    MaterialTheme.colorScheme.onPrimary.copy(alpha = 0f)
                                )
                            )
                        )
                )
                // Page indicator
                Row(
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .statusBarsPadding()
                        .padding(18.dp),
                    horizontalArrangement = Arrangement.spacedBy(6.dp)
                ) {
                    // One 8dp dot per photo, with the current page at full alpha and the rest at
                    // 0.5. For example, with 3 photos on page 1 the dots are 0.5, 1, 0.5. An empty
                    // photo list draws no dots.
                    val size = uiState.photos.size
                    for (index in 0 until size) {
                        Box(
                            modifier = Modifier
                                .size(8.dp)
                                .background(
                                    MaterialTheme.colorScheme.primary.copy(
                                        alpha = if (pagerState.currentPage != index) 0.5f else 1f
                                    ),
                                    CircleShape
                                )
                        )
                    }
                }
                // The bottom overlay is at least 184dp tall. At that height, the gradient reaches
                // 20% alpha at about 47.6dp (0.2589 × 184) and is opaque from about 129.3dp
                // (0.7025 × 184) to the bottom. The background comes before the padding, so the
                // gradient fills the full width. Arrangement.Bottom pushes the text to the lower
                // edge.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = 184.dp)
                        .background(
                            Brush.verticalGradient(
                                0f to MaterialTheme.colorScheme.onPrimary.copy(alpha = 0f),
                                0.2589f to MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.2f),
                                0.7025f to MaterialTheme.colorScheme.onPrimary
                            )
                        )
                        .align(Alignment.BottomCenter)
                        .padding(horizontal = 16.dp)
                        .padding(bottom = 24.dp),
                    verticalArrangement = Arrangement.Bottom
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            uiState.ageAndName,
                            color = MaterialTheme.colorScheme.primary,
                            style = MaterialTheme.typography.headlineLarge
                        )
                        ProfileBadges(uiState.verification, Modifier.padding(horizontal = 4.dp))
                    }
                    Gap(height = 4.dp)
                    // IntrinsicSize.Max sizes the row to its tallest child. weight(1f) gives the
                    // location text the width left after the separator and the MBTI chip, and it
                    // is cut to one line with an ellipsis.
                    Row(
                        modifier = Modifier.height(IntrinsicSize.Max),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            uiState.locationAndJob,
                            modifier = Modifier.weight(1f),
                            color = MaterialTheme.colorScheme.primaryContainer,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.displayLarge
                        )
                        // The separator and the chip appear together, only when mbti is not empty.
                        if (uiState.basicInfo.mbti.isNotEmpty()) {
                            Text(
                                "\u30fb",
                                color = MaterialTheme.colorScheme.primaryContainer,
                                style = MaterialTheme.typography.displayLarge
                            )
                            Text(
                                uiState.basicInfo.mbti,
                                modifier = Modifier
                                    .background(
                                        MaterialTheme.colorScheme.onPrimaryContainer.copy(alpha = 0.3f),
                                        CircleShape
                                    )
                                    .padding(horizontal = 8.dp, vertical = 1.5.dp),
                                color = MaterialTheme.colorScheme.onPrimaryContainer,
                                style = MaterialTheme.typography.displayLarge.copy(fontSize = 15.sp)
                            )
                        }
                    }
                }
            }
            // This zero-height marker sits right below the header box. Its y position in the
            // column equals the header height in pixels, and it is written on every layout pass,
            // so headerBottom follows changes in header size.
            Box(modifier = Modifier.onGloballyPositioned { headerBottom.floatValue = it.positionInParent().y })
            // The banner is shown only when freePass is non-null, and tapping it opens that
            // banner's url through the navigator.
            uiState.freePass?.let { banner ->
                ProfileBanner(
                    uiState.isMine,
                    banner,
                    { navigator.openLink(context, banner.url, analytics) },
                    Modifier
                        .fillMaxWidth()
                        .height(56.dp)
                )
            }
            // The voice section is left out entirely when there are no voices.
            if (uiState.voices.isNotEmpty()) {
                VoiceSection(
                    uiState.voices,
                    uiState.canPlayVoice,
                    uiState.isListenCautionConfirmed,
                    viewModel::onVoicePlayed,
                    viewModel::onListenCautionConfirm
                )
            }
            // The remaining sections are spaced 24dp apart and start 24dp below the header area.
            Column(
                modifier = Modifier.padding(top = 24.dp),
                verticalArrangement = Arrangement.spacedBy(24.dp)
            ) {
                Column {
                    // Shows the translated text only in the TRANSLATED state. Every other
                    // translation state shows the original description.
                    ProfileSelfIntroduction(
                        if (uiState.translationState == TranslationState.TRANSLATED) {
                            uiState.translatedDescription
                        } else {
                            uiState.description
                        },
                        Modifier.padding(horizontal = 16.dp),
                        uiState.translationState,
                        viewModel::toggleTranslation
                    )
                    // Only the exit animation is given, so the guide collapses its height when
                    // showTranslationGuide turns false.
                    AnimatedVisibility(
                        visible = uiState.showTranslationGuide,
                        exit = shrinkVertically()
                    ) {
                        TranslationGuide(viewModel, uiState)
                    }
                    // A change in the notice value runs the content transition from the old notice
                    // to the new one.
                    AnimatedContent(targetState = uiState.notice) { notice ->
                        ProfileNotice(notice, viewModel, uiState)
                    }
                }
                // The let block returns Unit from the composable call, which is never null, so the
                // divider is drawn only when thirdPartyAd is null.
                uiState.thirdPartyAd?.let { ThirdPartyAdView(it) } ?: HorizontalDivider(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = MaterialTheme.colorScheme.inversePrimary
                )
                BasicInfoSection(
                    uiState.basicInfo,
                    viewModel::enterWorkplace,
                    viewModel::enterEducation,
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                )
                // The divider and the keyword section appear together, only when there are
                // keywords.
                if (uiState.keywords.isNotEmpty()) {
                    HorizontalDivider(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        color = MaterialTheme.colorScheme.inversePrimary
                    )
                    KeywordSection(
                        uiState.keywordCount,
                        uiState.keywords,
                        viewModel::onKeywordsClick,
                        Modifier.fillMaxWidth()
                    )
                }
                // A single divider goes above the details and interests group, and it is drawn if
                // either of them has entries.
                if (uiState.details.isNotEmpty() || uiState.interests.isNotEmpty()) {
                    HorizontalDivider(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        color = MaterialTheme.colorScheme.inversePrimary
                    )
                }
                // Each detail is its own child of the column, so the 24dp spacing applies between
                // details too.
                for (detail in uiState.details) {
                    ProfileDetailItem(detail.title, detail.content, Modifier.padding(horizontal = 16.dp))
                }
                if (uiState.interests.isNotEmpty()) {
                    InterestSection(
                        uiState.interests,
                        viewModel::addInterest,
                        Modifier.padding(horizontal = 16.dp)
                    )
                }
                // The popularity section is drawn only when popularity is non-null.
                uiState.popularity?.let { popularity ->
                    PopularitySection(
                        uiState.name,
                        popularity,
                        uiState.isMine,
                        viewModel::openPopularityInfo,
                        viewModel::openIdealRateInfo,
                        viewModel::openRivalInfo,
                        Modifier.fillMaxWidth()
                    )
                }
            }
            // Bottom space lets the last section scroll clear of the bottom actions drawn over the
            // column.
            Gap(height = 130.dp)
        }
        // Drawn after the column, so it sits on top. Back either opens the exit sheet or closes
        // directly, depending on confirmOnExit. More passes userIdx as a string together with
        // isDeletable.
        ProfileTopBar(
            isTopBarCollapsed,
            uiState.name,
            uiState.thumbnail,
            onBack = { if (uiState.confirmOnExit) showExitSheet = true else onClose() },
            onMore = { onMoreClick(viewModel.userIdx.toString(), uiState.isDeletable) },
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.TopCenter)
        )
        // The guide overlay is also inside this branch, so it can appear only while bottom actions
        // are shown.
        if (uiState.showBottomActions) {
            if (uiState.isLikeMode) {
                // This state is remembered inside the isLikeMode branch, so it resets to visible
                // whenever like mode is turned off and then on again.
                var likeButtonsVisible by remember { mutableStateOf(true) }
                // Hide the like buttons while the profile is being scrolled
                LaunchedEffect(Unit) {
                    // The buttons reappear as soon as scrolling stops, whether it stopped from a
                    // drag or a fling.
                    snapshotFlow { scrollState.isScrollInProgress }.collect { likeButtonsVisible = !it }
                }
                // slideInVertically { it } starts the buttons one full height below their place,
                // and clipToBounds hides them while they are outside their bounds.
                AnimatedVisibility(
                    visible = likeButtonsVisible,
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .clipToBounds(),
                    enter = slideInVertically { it },
                    exit = slideOutVertically { it }
                ) {
                    // The plain like button goes through showLikeDialog, while the message like
                    // button calls sendMessageLike directly.
                    LikeButtons(viewModel::showLikeDialog, viewModel::sendMessageLike, Modifier.fillMaxWidth())
                }
            } else {
                // In modes other than like mode, a single action area is shown in the bottom-right
                // corner with 16dp padding.
                ProfileBottomActions(
                    uiState.actionType,
                    uiState.actionText,
                    {
                        // The view model is notified before the caller. The name and thumbnail are read
                        // through the state delegate, so the letter gets the ones current at click time.
                        viewModel.onBottomActionClick()
                        onBottomAction(WriteLetterRequest(viewModel.userIdx, uiState.name, uiState.thumbnail))
                    },
                    { link -> navigator.openLink(context, link, analytics) },
                    Modifier
                        .align(Alignment.BottomEnd)
                        .padding(16.dp)
                )
            }
            // Drawn last in the Box, so the guide covers everything else. The back handler hides
            // it through hideGuide.
            AnimatedVisibility(
                visible = uiState.isGuideVisible,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                ProfileGuide(viewModel)
            }
        }
    }
}

/**
 * When expanded, the bar is transparent and its icons are tinted with the background colour. When
 * collapsed, it animates to a solid background with onPrimary icons and shows the thumbnail and
 * title.
 */
@Composable
fun ProfileTopBar(
    isCollapsed: Boolean,
    title: String,
    thumbnailUrl: String,
    onBack: () -> Unit,
    onMore: () -> Unit,
    modifier: Modifier
) {
    // animateColorAsState animates towards the new target whenever isCollapsed flips, instead of
    // jumping.
    val backgroundColor by animateColorAsState(
        if (isCollapsed) {
            MaterialTheme.colorScheme.background
        } else {
            MaterialTheme.colorScheme.background.copy(alpha = 0f)
        }
    )
    val iconColor by animateColorAsState(
        if (isCollapsed) MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.background
    )
    // The background comes before statusBarsPadding, so the colour also fills the area under the
    // status bar.
    Box(
        modifier = modifier
            .background(backgroundColor)
            .statusBarsPadding()
            .padding(horizontal = 12.dp, vertical = 10.dp)
            .fillMaxWidth()
    ) {
        Image(
            painterResource(R.drawable.ic_left),
            contentDescription = "back",
            modifier = Modifier
                .align(Alignment.CenterStart)
                .clickable(onClick = onBack),
            colorFilter = ColorFilter.tint(iconColor)
        )
        // The thumbnail and title appear and disappear at once, without animation, while the
        // colours animate.
        if (isCollapsed) {
            Row(
                modifier = Modifier.align(Alignment.Center),
                horizontalArrangement = Arrangement.spacedBy(5.dp)
            ) {
                AsyncImage(
                    model = thumbnailUrl,
                    contentDescription = "thumbnail",
                    modifier = Modifier
                        .size(24.dp)
                        .clip(CircleShape)
                )
                Text(
                    title,
                    color = MaterialTheme.colorScheme.onPrimaryContainer,
                    style = MaterialTheme.typography.headlineSmall
                )
            }
        }
        // The more button has the same tint as the back icon, so both change colour together.
        Image(
            painterResource(R.drawable.ic_imformation),
            contentDescription = "More",
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .clickable(onClick = onMore),
            colorFilter = ColorFilter.tint(iconColor)
        )
    }
}
