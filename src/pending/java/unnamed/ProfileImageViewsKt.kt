/*
 * Builds the "my profile" image area in Jetpack Compose. drawProfileImageSection is the entry
 * point: it shows verification badges, a warning line, a square pager of approved images, a row of
 * six slot thumbnails, and optional warning and blocked-image panels. The pager and the slot row
 * share one PagerState, so tapping a filled slot scrolls the pager and the slot for the current
 * page gets a border. A single remembered dialog state records which verification dialog is open:
 * badge clicks set it and dismissal clears it. The other composables are leaf views that receive
 * plain values and callbacks from the section.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.DorvaLia.R
import com.norlanor.dorvalia.data.entity.myprofile.ProfileWarnings
import com.norlanor.dorvalia.data.entity.myprofile.VerifiedList
import kotlinx.coroutines.launch

/** Composes a profile image view with small banners. */
@Composable
fun drawProfileImage(
    url: String,
    isBest: Boolean,
    inReview: Boolean,
    inWarn: Boolean,
    modifier: Modifier
) {
    // The clip rounds the placeholder background, the image and both banners to the same 16dp
    // corners, and the placeholder colour shows behind the image.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(16.dp))
            .background(color = AppTheme.colors.imagePlaceholder, shape = RectangleShape)
    ) {
        drawRemoteImage(
            url = url,
            contentDescription = "profile_image",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )

        // The star badge sits in the top-start corner; the section passes isBest only for page 0,
        // so only the first approved image gets it.
        if (isBest) {
            Surface(
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(16.dp),
                shape = CircleShape,
                color = AppTheme.colors.highlight,
                contentColor = AppTheme.colors.surface
            ) {
                Icon(
                    imageVector = Icons.Filled.Star,
                    contentDescription = null,
                    modifier = Modifier
                        .padding(4.dp)
                        .size(12.dp)
                )
            }
        }

        // In-review takes precedence over warned: if both flags are true, the overlay uses the
        // highlight colour and the in-review text. The overlay covers the whole image with a
        // gradient from transparent on the left to the chosen colour on the right.
        if (inReview || inWarn) {
            val backgroundColor = if (inReview) {
                AppTheme.colors.highlight
            } else {
                // The warning colour is drawn at 70% alpha, while the review highlight stays
                // opaque.
                AppTheme.colors.warning.copy(alpha = 0.7f)
            }
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(brush = Brush.horizontalGradient(listOf(Color.Transparent, backgroundColor))),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = stringResource(
                        if (inReview) R.string.my_profile_image_in_review else R.string.my_profile_image_is_warn
                    ),
                    color = AppTheme.colors.surface,
                    style = AppTheme.typography.title
                )
            }
        }
    }
}

/** Composes a round button laid over the profile image pager. */
@Composable
fun drawImageOverlay(onEditImages: () -> Unit, modifier: Modifier) {
    // The clickable is on the Surface's own modifier, so a tap anywhere on the circle calls
    // onEditImages.
    Surface(
        modifier = modifier.clickable(onClick = onEditImages),
        shape = CircleShape,
        color = AppTheme.colors.dim.copy(alpha = 0.5f),
        contentColor = AppTheme.colors.surface
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_small_forward),
            contentDescription = "forward",
            modifier = Modifier.padding(8.dp)
        )
    }
}

/** Compose blocked images section in my profile page. */
@Composable
fun drawBlockedImage(
    lastBlockedMessage: String,
    imageList: List<String>,
    onClickReturn: () -> Unit,
    modifier: Modifier
) {
    // The context is captured here so the link listener below can start a view intent.
    val context = LocalContext.current
    Column(
        modifier = modifier
            .background(color = AppTheme.colors.background, shape = RoundedCornerShape(16.dp))
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // lastBlockedMessage is formatted into the title string resource as its argument.
            Text(
                text = stringResource(R.string.my_profile_image_blocked_title, lastBlockedMessage),
                modifier = Modifier.padding(start = 16.dp, top = 16.dp),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.title
            )
            // The cancel icon uses a null interactionSource with a ripple indication, and a tap on
            // it calls onClickReturn.
            Icon(
                painter = painterResource(R.drawable.ic_cancel),
                contentDescription = "cancel",
                modifier = Modifier
                    .padding(top = 8.dp, end = 8.dp)
                    .size(24.dp)
                    .clickable(interactionSource = null, indication = ripple(), onClick = onClickReturn),
                tint = AppTheme.colors.iconSecondary
            )
        }
        // The description resource is parsed as HTML below, so any anchor tags it contains become
        // tappable links styled with linkStyles.
        val description = stringResource(R.string.my_profile_image_blocked_description)
        val linkStyles = TextLinkStyles(
            style = AppTheme.typography.body.toSpanStyle().copy(
                color = AppTheme.colors.textPrimary,
                textDecoration = TextDecoration.Underline
            )
        )
        // The listener is remembered per context, so recompositions reuse one instance. Only URL
        // annotations are handled, by opening them with an ACTION_VIEW intent; other link
        // annotation types are ignored.
        val linkListener = remember(context) {
            LinkInteractionListener { link ->
                (link as? LinkAnnotation.Url)?.let {
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it.url)))
                }
            }
        }
        Text(
            text = AnnotatedString.fromHtml(description, linkStyles = linkStyles, linkInteractionListener = linkListener),
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(top = 12.dp),
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.caption
        )
        TextContent(text = stringResource(R.string.blocked_image), modifier = Modifier.padding(16.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(bottom = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The loop always lays out five equal square cells. For example, with two URLs, cells
            // 0 and 1 get URLs, getOrNull gives null for cells 2 to 4, and any URL past index 4 is
            // never shown.
            for (index in 0 until 5) {
                val url = imageList.getOrNull(index)
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .aspectRatio(1f)
                        .clip(RoundedCornerShape(11.dp))
                ) {
                    drawRemoteImage(
                        url = url,
                        contentDescription = "blocked_image_$index",
                        modifier = Modifier.fillMaxSize()
                    )
                }
            }
        }
    }
}

/** Compose warn images section in my profile page. */
@Composable
fun drawWarnImage(modifier: Modifier) {
    // The context is captured for the learn-more click, which opens the image guide.
    val context = LocalContext.current
    Column(
        modifier = modifier
            .background(color = AppTheme.colors.background, shape = RoundedCornerShape(16.dp))
            .padding(16.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                text = stringResource(R.string.my_profile_image_warn_title),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.title
            )
            val learnMore = stringResource(R.string.learn_more)
            // The click lambda is remembered per context, so the clickable modifier gets the same
            // instance across recompositions.
            val onClickLearnMore: () -> Unit = remember(context) { { openProfileImageGuide(context) } }
            Text(
                text = learnMore,
                modifier = Modifier.clickable(onClick = onClickLearnMore),
                color = AppTheme.colors.textPrimary,
                textDecoration = TextDecoration.Underline,
                style = AppTheme.typography.caption
            )
        }
        Spacer(modifier = Modifier.height(8.dp))
        val bulletColor = AppTheme.colors.textSecondary
        // The description is split on newlines and each piece becomes one bulleted row. An empty
        // resource still yields one empty row, because splitting an empty string gives a single
        // empty element.
        val splited = stringResource(R.string.my_profile_image_warn_description).split("\n")
        for (str in splited) {
            // Draws a bullet in front of each line.
            val drawBullet: DrawScope.() -> Unit = remember(bulletColor) {
                {
                    // The bullet has a 2dp radius and is centred 8dp from the left at half the
                    // text's full height, so for text that wraps it sits beside the middle line
                    // rather than the first.
                    drawCircle(
                        color = bulletColor,
                        radius = 2.dp.toPx(),
                        center = Offset(8.dp.toPx(), size.height / 2)
                    )
                }
            }
            // Modifier order matters here. The top padding is outside drawBehind, so the bullet is
            // centred on the text and not on the 4dp gap. The start padding is inside drawBehind,
            // so the 20dp gutter holding the bullet is part of the drawn area.
            Text(
                text = str,
                modifier = Modifier
                    .padding(top = 4.dp)
                    .drawBehind(drawBullet)
                    .padding(start = 20.dp),
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.caption
            )
        }
    }
}

/** Compose an indicator or button for add or view profile image. */
@Composable
fun drawProfileImageSlot(idx: Int, profileUsrl: ProfileImageInfo?, isSelected: Boolean) {
    // A non-null entry shows its image with state overlays; null shows an add icon instead.
    if (profileUsrl != null) {
        drawRemoteImage(
            url = profileUsrl.url,
            contentDescription = "profile_image_indicator_$idx",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        // As in the pager, in-review takes precedence over warned, but both tints here use 50%
        // alpha.
        val stateOverlay = if (profileUsrl.inReview) {
            Modifier.background(color = AppTheme.colors.highlight.copy(alpha = 0.5f), shape = RectangleShape)
        } else if (profileUsrl.inWarn) {
            Modifier.background(color = AppTheme.colors.warning.copy(alpha = 0.5f), shape = RectangleShape)
        } else {
            Modifier
        }
        val selectedBorder = if (isSelected) {
            Modifier.border(2.dp, AppTheme.colors.highlight, RoundedCornerShape(11.dp))
        } else {
            Modifier
        }
        // An empty box drawn over the image carries the tint and the border. The border uses the
        // same 11dp corner radius as the slot Surface that hosts it.
        Box(modifier = Modifier.fillMaxSize().then(stateOverlay).then(selectedBorder))
    } else {
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.Center
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_small_add),
                contentDescription = "add_profile_image",
                modifier = Modifier.size(16.dp)
            )
        }
    }
}

/** Compose profile images section in my profile page. */
@Composable
fun drawProfileImageSection(
    lastApprovedMessage: String,
    approved: List<ProfileImageInfo>,
    blocked: List<String>,
    verifiedList: VerifiedList,
    warnedList: ProfileWarnings,
    onChangeIndex: (ProfileImageChangedResult) -> Unit,
    onClickReturn: () -> Unit,
    modifier: Modifier,
    pagerState: PagerState = rememberPagerState { approved.size }
) {
    // With the default pagerState, the page count is read from approved.size, so pageCount follows
    // the list; the slot click logic below relies on this when deciding whether to scroll or open
    // the editor.
    Column(
        modifier = modifier
            .background(color = AppTheme.colors.surface, shape = RectangleShape)
            .padding(16.dp)
    ) {
        val context = LocalContext.current
        val loginLauncher = LocalLoginLauncher.current
        val scope = rememberCoroutineScope()
        // This editor callback is remembered per context and approved list, and is shared by the
        // overlay button and by empty slots.
        val onEditImages: () -> Unit = remember(context, approved) { { openProfileImageViewer(context, approved) } }
        // A null value means no dialog is shown. The when below shows the Dialog that matches the
        // current value, and the state object itself is passed into the dialog content.
        val dialog = remember { mutableStateOf<VerificationDialog?>(null) }
        when (dialog.value) {
            VerificationDialog.IdVerification -> {
                // Dismissing sets the state back to null, so the Dialog leaves the composition on
                // the next recomposition.
                val onDismiss: () -> Unit = remember { { dialog.value = null } }
                Dialog(onDismissRequest = onDismiss) {
                    IdVerificationDialog(dialog = dialog, context = context)
                }
            }
            VerificationDialog.FacebookVerification -> {
                val onDismiss: () -> Unit = remember { { dialog.value = null } }
                Dialog(onDismissRequest = onDismiss) {
                    // The Facebook dialog receives the composition's coroutine scope and the login
                    // launcher, and it forwards its result through onChangeIndex.
                    FacebookVerificationDialog(
                        scope = scope,
                        onResult = onChangeIndex,
                        dialog = dialog,
                        loginLauncher = loginLauncher
                    )
                }
            }
            null -> {}
        }
        // Only visible verification types get a badge, and each badge has weight 1, so the visible
        // badges split the row equally; for example, two visible badges each take half the width.
        Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            if (verifiedList.realname.isVisible) {
                val onClickId: () -> Unit = remember { { dialog.value = VerificationDialog.IdVerification } }
                drawVerificationBadge(
                    painter = painterResource(R.drawable.ic_verification_id),
                    contentDescription = "id_verification",
                    text = stringResource(R.string.profile_id_verification),
                    isVerified = verifiedList.realname.isVerified,
                    onClick = onClickId,
                    modifier = Modifier.weight(1f)
                )
            }
            if (verifiedList.facebook.isVisible) {
                val onClickFacebook: () -> Unit =
                    remember { { dialog.value = VerificationDialog.FacebookVerification } }
                drawVerificationBadge(
                    painter = painterResource(R.drawable.ic_verification_fb),
                    contentDescription = "facebook_verification",
                    text = stringResource(R.string.profile_fb_verification_short),
                    isVerified = verifiedList.facebook.isVerified,
                    onClick = onClickFacebook,
                    modifier = Modifier.weight(1f)
                )
            }
            if (verifiedList.workplace.isVisible) {
                // Unlike the other two badges, the workplace badge opens a separate flow through
                // openCompanyVerification and does not set the dialog state.
                val onClickCompany: () -> Unit = remember(context) { { openCompanyVerification(context) } }
                drawVerificationBadge(
                    painter = painterResource(R.drawable.ic_verification_company),
                    contentDescription = "company_verification",
                    text = stringResource(R.string.profile_company_verification),
                    isVerified = verifiedList.workplace.isVerified,
                    onClick = onClickCompany,
                    modifier = Modifier.weight(1f)
                )
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
        // When several flags are set, the message is chosen in priority order: admin, then
        // duplication, then couple, then photo. For example, photo and couple both true shows the
        // couple message; photo alone shows the image warning message.
        if (warnedList.photo || warnedList.admin || warnedList.duplication || warnedList.couple) {
            TextContent(
                text = stringResource(
                    if (warnedList.admin) {
                        R.string.my_profile_admin_warn_msg
                    } else if (warnedList.duplication) {
                        R.string.my_profile_duplication_warn_msg
                    } else if (warnedList.couple) {
                        R.string.my_profile_couple_warn_msg
                    } else {
                        R.string.my_profile_image_warn_msg
                    }
                ),
                modifier = Modifier.padding(bottom = 8.dp)
            )
        }
        // With no approved images there is no pager and no edit button, only a placeholder square
        // of the same size.
        if (approved.isNotEmpty()) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1f)
                    .clip(RoundedCornerShape(16.dp))
            ) {
                // Each page reads approved[page]; page 0 is marked as best.
                HorizontalPager(state = pagerState) { page ->
                    val image = approved[page]
                    drawProfileImage(
                        url = image.url,
                        isBest = page == 0,
                        inReview = image.inReview,
                        inWarn = image.inWarn,
                        modifier = Modifier.fillMaxSize()
                    )
                }
                drawImageOverlay(
                    onEditImages = onEditImages,
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(end = 16.dp, bottom = 16.dp)
                )
            }
        } else {
            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1f),
                shape = RoundedCornerShape(16.dp),
                color = AppTheme.colors.imagePlaceholder
            ) {}
        }
        Spacer(modifier = Modifier.height(16.dp))
        Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            val slotScope = rememberCoroutineScope()
            // Six slots are always shown; indices past the end of approved get a null image and
            // render the add icon.
            for (index in 0 until 6) {
                val image = approved.getOrNull(index)
                // Existing images move the pager, empty slots open the image editor.
                val onClickSlot: () -> Unit = remember(index, pagerState, slotScope, onEditImages) {
                    {
                        // The index is compared with pageCount, which defaults to approved.size.
                        // With three images, tapping slot 2 scrolls to page 2, while tapping slot
                        // 4 calls onEditImages. The lambda is keyed on everything it captures, so
                        // it is rebuilt when onEditImages changes with approved.
                        if (index < pagerState.pageCount) {
                            // animateScrollToPage is a suspend function, so it runs in a coroutine
                            // from the row's remembered scope.
                            slotScope.launch { pagerState.animateScrollToPage(index) }
                        } else {
                            onEditImages()
                        }
                    }
                }
                Surface(
                    onClick = onClickSlot,
                    modifier = Modifier
                        .weight(1f)
                        .aspectRatio(1f),
                    shape = RoundedCornerShape(11.dp),
                    color = AppTheme.colors.imagePlaceholder,
                    contentColor = AppTheme.colors.surface
                ) {
                    // The border marks the slot whose index equals the pager's current page. With
                    // no approved images, slot 0 is null and so shows no border.
                    drawProfileImageSlot(index, image, pagerState.currentPage == index)
                }
            }
        }
        // Only the photo flag opens the detailed warning panel; the other warning flags only
        // change the message above.
        if (warnedList.photo) {
            Spacer(modifier = Modifier.height(16.dp))
            drawWarnImage(modifier = Modifier.fillMaxWidth())
        }
        // The blocked panel appears only when there is at least one blocked URL; onClickReturn is
        // wired to its cancel icon.
        if (blocked.isNotEmpty()) {
            Spacer(modifier = Modifier.height(16.dp))
            drawBlockedImage(lastApprovedMessage, blocked, onClickReturn, modifier = Modifier.fillMaxWidth())
        }
    }
}

/** Compose a badge view, which contains an icon and a message for verification. */
@Composable
fun drawVerificationBadge(
    painter: Painter,
    contentDescription: String,
    text: String,
    isVerified: Boolean,
    onClick: () -> Unit,
    modifier: Modifier
) {
    // A verified badge is disabled, so taps do nothing, and it is drawn with a transparent
    // container and primary text colour instead of the filled primary style.
    AppButton(
        onClick = onClick,
        modifier = modifier,
        enabled = !isVerified,
        contentPadding = PaddingValues(0.dp),
        containerColor = AppTheme.colors.primary,
        contentColor = AppTheme.colors.background,
        disabledContainerColor = Color.Transparent,
        disabledContentColor = AppTheme.colors.textPrimary
    ) {
        Icon(painter = painter, contentDescription = contentDescription)
        Text(text = text)
    }
}
