/*
 * Renders a detail screen from DetailViewModel.uiState: a fading spinner until the state is
 * loaded, then a vertically scrolling column with a swipeable photo header, tags, intro text,
 * profile details, links, facts and reviews, with TopBar laid over its top edge. A zero-size
 * marker placed right after the header records, in headerBottom, the header's bottom y inside the
 * column. A derived boolean compares the scroll offset with that bottom minus the status bar
 * height. That one flag drives both the status bar icon appearance and whether TopBar shows a
 * solid background with thumbnail and title. TopBar animates its background and back-icon colours
 * whenever the flag flips.
 */
package unnamed

import android.app.Activity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.core.view.WindowCompat
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.AsyncImage
import com.DorvaLia.R

/**
 * Screen collects uiState as Compose state, so every new state value recomposes it; the default
 * view model comes from viewModel(), which is scoped to the nearest ViewModelStoreOwner.
 */
@Composable
fun Screen(
    onBack: () -> Unit,
    modifier: Modifier,
    viewModel: DetailViewModel = viewModel()
) {
    val context = LocalContext.current

    val state by viewModel.uiState.collectAsState()

    // The spinner overlay stays in composition after loading so that its fadeOut can play; zIndex
    // 100 draws it above the content Box, which is its sibling in the same parent.
    AnimatedVisibility(
        visible = !state.isLoaded,
        modifier = Modifier.zIndex(100f),
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
    }

    // Nothing below is composed until the state is loaded, so photos, profile and the other
    // content fields are read only once isLoaded is true.
    if (!state.isLoaded) return

    val density = LocalDensity.current
    val uriHandler = LocalUriHandler.current
    val scrollState = rememberScrollState()
    // Bottom edge of the photo header inside the scrolling column; infinite until it is laid out.
    val headerBottom = remember { mutableFloatStateOf(Float.POSITIVE_INFINITY) }
    val statusBars = WindowInsets.statusBars
    // derivedStateOf makes readers recompose only when the boolean flips, not on every scrolled
    // pixel; for example, with headerBottom 900px and a 60px status bar, the bar collapses once
    // scrollState.value reaches 840, and before the marker is laid out the infinite bottom keeps
    // it false.
    val collapsedState = remember {
        derivedStateOf {
            scrollState.value >= headerBottom.floatValue - statusBars.getTop(density)
        }
    }
    // Reading the value here makes Screen recompose when the flag flips, which restarts the
    // LaunchedEffect keyed on it.
    val isCollapsed = collapsedState.value

    // Keep the status bar icons readable over the header.
    LaunchedEffect(isCollapsed) {
        // If the context is not an Activity, there is no window to adjust and the effect does
        // nothing; setting isAppearanceLightStatusBars to true gives dark icons over the solid
        // collapsed bar, and false gives light icons over the photo.
        val window = (context as? Activity)?.window ?: return@LaunchedEffect
        WindowCompat.getInsetsController(window, window.decorView)
            .isAppearanceLightStatusBars = collapsedState.value
    }

    // The column and TopBar share this Box, and TopBar is the last child, so it draws on top of
    // the scrolled content.
    Box(modifier = modifier.background(MaterialTheme.colorScheme.background, RectangleShape)) {
        Column(modifier = Modifier.fillMaxSize().verticalScroll(scrollState)) {
            Box(modifier = Modifier.fillMaxWidth()) {
                // The page count lambda reads the photo list size, so the pager follows the
                // current list length.
                val pagerState = rememberPagerState { state.photos.size }
                // beyondViewportPageCount = 2 also composes two pages on each side of the visible
                // one, so their images start loading before the user swipes to them.
                HorizontalPager(state = pagerState, beyondViewportPageCount = 2) { page ->
                    AsyncImage(
                        model = state.photos[page].url,
                        contentDescription = null,
                        modifier = Modifier.fillMaxWidth(),
                        contentScale = ContentScale.Crop
                    )
                }

                // A fixed-height strip fades from half-opaque onPrimary to transparent at the top
                // of the photo, behind the page dots and the back icon.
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

                // statusBarsPadding moves the page dots below the status bar, so they sit under
                // the transparent TopBar area.
                Row(
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .statusBarsPadding()
                        .padding(18.dp),
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // One dot is drawn per photo; reading pagerState.currentPage recomposes the
                    // row on each page change, so the current page's dot is fully opaque and the
                    // others are at 0.5 alpha.
                    for (index in 0 until state.photos.size) {
                        val alpha = if (pagerState.currentPage == index) 1f else 0.5f
                        Box(
                            modifier = Modifier
                                .size(8.dp)
                                .background(MaterialTheme.colorScheme.background.copy(alpha = alpha), CircleShape)
                        )
                    }
                }

                // The name block is anchored to the bottom of the photo. Its gradient runs from
                // transparent at the top, through 0.2 alpha at about 26% of the height, to opaque
                // onPrimary from about 70% down. Because background comes before padding in the
                // chain, the gradient also covers the padded area, and the block is at least 184dp
                // tall.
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
                    verticalArrangement = Arrangement.Bottom,
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = state.displayName,
                            color = MaterialTheme.colorScheme.background,
                            style = MaterialTheme.typography.headlineLarge
                        )
                        // The status badge sits right after the display name on the same centred
                        // row.
                        StatusBadge(state.status, Modifier.padding(horizontal = 4.dp))
                    }

                    Spacer(modifier = Modifier.height(4.dp))

                    // IntrinsicSize.Max gives the row the height of its tallest child; the
                    // subtitle's weight(1f) takes the leftover width and ellipsizes on a single
                    // line, so the label chip after it is never pushed out.
                    Row(
                        modifier = Modifier.height(IntrinsicSize.Max),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = state.subtitle,
                            modifier = Modifier.weight(1f),
                            color = MaterialTheme.colorScheme.tertiary,
                            overflow = TextOverflow.Ellipsis,
                            softWrap = false,
                            maxLines = 1,
                            style = MaterialTheme.typography.bodyMedium
                        )
                        // The separator and the label chip appear only together, and only when the
                        // profile label is non-empty.
                        if (state.profile.label.isNotEmpty()) {
                            Text(
                                text = "\u30fb",
                                color = MaterialTheme.colorScheme.tertiary,
                                style = MaterialTheme.typography.bodyMedium
                            )
                            Text(
                                text = state.profile.label,
                                modifier = Modifier
                                    .background(
                                        MaterialTheme.colorScheme.onSecondaryContainer.copy(alpha = 0.3f),
                                        CircleShape
                                    )
                                    .padding(horizontal = 8.dp, vertical = 1.5.dp),
                                color = MaterialTheme.colorScheme.onSecondaryContainer,
                                style = MaterialTheme.typography.bodyMedium.copy(fontSize = 15.sp)
                            )
                        }
                    }
                }
            }

            // Marks where the header ends, used to decide when the top bar collapses.
            Box(modifier = Modifier.onGloballyPositioned { headerBottom.floatValue = it.positionInParent().y })

            if (state.tags.isNotEmpty()) {
                TagList(state.tags, false, false, {}, {})
            }

            Column(
                modifier = Modifier.padding(vertical = 24.dp),
                verticalArrangement = Arrangement.spacedBy(24.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // An empty intro falls back to the R.string.Hello resource.
                val intro = if (state.intro.isEmpty()) stringResource(R.string.Hello) else state.intro
                IntroText(intro, Modifier.padding(horizontal = 16.dp))

                HorizontalDivider(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = MaterialTheme.colorScheme.tertiaryContainer
                )

                ProfileDetails(
                    state.profile,
                    {},
                    {},
                    Modifier.fillMaxWidth().padding(horizontal = 16.dp)
                )

                // The divider and link section are shown only when there are links; the action
                // opens the link at linkIndex through the platform URI handler, and getOrNull
                // makes an out-of-range index do nothing instead of throwing.
                if (state.links.isNotEmpty()) {
                    HorizontalDivider(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        color = MaterialTheme.colorScheme.tertiaryContainer
                    )
                    LinkSection(
                        state.linkIndex,
                        state.links,
                        { state.links.getOrNull(state.linkIndex)?.let { uriHandler.openUri(it) } },
                        Modifier.fillMaxWidth()
                    )
                }

                // One divider is shared by the facts and reviews, and it is shown if either list
                // has entries.
                if (state.facts.isNotEmpty() || state.reviews.isNotEmpty()) {
                    HorizontalDivider(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        color = MaterialTheme.colorScheme.tertiaryContainer
                    )
                }

                // Each fact becomes one InfoRow, in list order.
                for (fact in state.facts) {
                    InfoRow(fact.label, fact.value, Modifier.padding(horizontal = 16.dp))
                }

                if (state.reviews.isNotEmpty()) {
                    ReviewList(state.reviews, {}, Modifier.padding(horizontal = 16.dp), false)
                }
            }
        }

        // The thumbnail uses the first photo, so a loaded state needs at least one photo, since
        // first() throws NoSuchElementException on an empty list; the bar's title is state.name,
        // while the header shows displayName.
        TopBar(
            showThumbnail = collapsedState.value,
            title = state.name,
            thumbnailUrl = state.photos.first().url,
            onBack = onBack,
            modifier = Modifier.fillMaxWidth().align(Alignment.TopCenter)
        )
    }
}

/**
 * While expanded, TopBar is a transparent strip with a light back arrow over the photo; when
 * showThumbnail is true, it becomes a solid bar with a dark arrow, a round thumbnail and the
 * title.
 */
@Composable
fun TopBar(
    showThumbnail: Boolean,
    title: String,
    thumbnailUrl: String,
    onBack: () -> Unit,
    modifier: Modifier
) {
    // The animation runs between the opaque background colour and the same colour at alpha 0, so
    // the bar fades in and out instead of switching instantly.
    val backgroundColor by animateColorAsState(
        if (showThumbnail) {
            MaterialTheme.colorScheme.background
        } else {
            MaterialTheme.colorScheme.background.copy(alpha = 0f)
        }
    )
    // The arrow uses the background colour over the photo and onPrimary over the solid bar,
    // animated like the background.
    val iconTint by animateColorAsState(
        if (showThumbnail) MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.background
    )

    // The background is applied before statusBarsPadding, so the coloured area extends under the
    // status bar while the content stays below it.
    Box(
        modifier = modifier
            .background(backgroundColor, RectangleShape)
            .statusBarsPadding()
            .padding(horizontal = 12.dp, vertical = 10.dp)
            .fillMaxWidth()
    ) {
        Image(
            painter = painterResource(R.drawable.ic_left),
            contentDescription = "back",
            modifier = Modifier.align(Alignment.CenterStart).clickable(onClick = onBack),
            colorFilter = ColorFilter.tint(iconTint)
        )

        // The thumbnail and title are added and removed without animation, centred in the bar,
        // only while showThumbnail is true.
        if (showThumbnail) {
            Row(
                modifier = Modifier.align(Alignment.Center),
                horizontalArrangement = Arrangement.spacedBy(5.dp),
                verticalAlignment = Alignment.Top
            ) {
                AsyncImage(
                    model = thumbnailUrl,
                    contentDescription = "thumbnail",
                    modifier = Modifier.size(24.dp).clip(CircleShape)
                )
                Text(
                    text = title,
                    color = MaterialTheme.colorScheme.onPrimaryContainer,
                    style = MaterialTheme.typography.headlineSmall
                )
            }
        }
    }
}
