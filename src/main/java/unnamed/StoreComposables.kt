/*
 * Builds the store screen in Compose and the pieces it is made of: banners, an offerwall header,
 * product lists, a countdown and a footer notice. StoreContent reads one StoreUiState and chooses
 * between a spinner, the scrolling store or StoreErrorContent, with loading taking precedence over
 * an error. Inside the store it passes click lambdas down so that banner, candy and ticket taps
 * all report a productId through onProductClick. Empty server texts fall back to string resources,
 * and server colors fall back to theme colors. CountdownTimer and BannerItem both read the
 * remaining seconds from a banner's timer.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.draw.dropShadow
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import com.DorvaLia.R
import com.norlanor.dorvalia.data.entity.store.StoreBannerData
import com.norlanor.dorvalia.data.entity.store.StoreOfferwallData

/**
 * Shows a centred notice line with a link-styled span, then the subtitle as a bullet list, both on
 * the surfaceVariant background.
 */
@Composable
fun DescriptionSection(
    onClick: () -> Unit,
    title: String?,
    message: String?,
    subtitle: String?,
    modifier: Modifier,
) {
    Column(modifier = modifier.background(AppTheme.colors.surfaceVariant)) {
        Box(
            modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = buildAnnotatedString {
                    // Text is only built when both title and message are present; if either is
                    // null the Text is empty but still clickable.
                    if (title != null && message != null) {
                        // The first occurrence of message inside title is styled as a link.
                        val start = title.indexOf(message)
                        // Example: title "Contact support here" with message "support" gives start
                        // 8 and end 15, so "Contact " is plain, "support" is styled and " here" is
                        // plain. If message is not found, the whole title is shown unstyled.
                        if (start != -1) {
                            val end = message.length + start
                            append(title.substring(0, start))
                            withStyle(
                                SpanStyle(
                                    color = AppTheme.colors.textLink,
                                    fontSize = 13.sp,
                                    fontWeight = FontWeight.Bold,
                                    textDecoration = TextDecoration.Underline
                                )
                            ) {
                                append(message)
                            }
                            append(title.substring(end))
                        } else {
                            append(title)
                        }
                    }
                },
                modifier = Modifier.clickable(onClick = onClick),
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.body
            )
        }

        // Every line of subtitle becomes one bullet item.
        val lines = subtitle?.lines() ?: emptyList()
        Text(
            text = buildAnnotatedString {
                withBulletList {
                    lines.forEach { line ->
                        withBulletListItem { append(line) }
                    }
                }
            },
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 20.dp),
            color = AppTheme.colors.textTertiary,
            style = AppTheme.typography.caption
        )
    }
}

/**
 * Splits a second count into hours, minutes and seconds and draws each character as its own digit
 * tile, with dot dividers between the groups.
 */
@Composable
fun CountdownTimer(
    remainTimeSec: Int,
    modifier: Modifier,
) {
    // Example: 3725 seconds gives hours 3725 / 3600 = 1 as "001", minutes 125 / 60 = 2 as "02" and
    // seconds 5 as "05", shown as 001:02:05. Hours are padded to at least three digits; 1000 hours
    // or more gives extra tiles.
    val hours = "%03d".format(remainTimeSec / 3600)
    val minutes = "%02d".format(remainTimeSec % 3600 / 60)
    val seconds = "%02d".format(remainTimeSec % 60)

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.store_countdown_title),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.label
        )
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // One tile per character, so the number of tiles follows the formatted string lengths.
            hours.forEach { char ->
                CountdownDigit(digit = char.toString())
            }
            Divider()
            minutes.forEach { char ->
                CountdownDigit(digit = char.toString())
            }
            Divider()
            seconds.forEach { char ->
                CountdownDigit(digit = char.toString())
            }
        }
    }
}

/**
 * Draws one character in a fixed 32 by 41 dp black rounded tile, so every tile has the same size
 * whatever the character.
 */
@Composable
fun CountdownDigit(
    digit: String,
) {
    Box(
        modifier = Modifier
            .size(width = 32.dp, height = 41.dp)
            .clip(RoundedCornerShape(6.dp))
            .background(color = Color.Black),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = digit,
            color = AppTheme.colors.white,
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = CountdownFontFamily,
            letterSpacing = 0.sp,
            textAlign = TextAlign.Center,
            lineHeight = 24.sp
        )
    }
}

/**
 * Shows a banner image at full width, clickable only when it carries a productId, and overlays its
 * timer once the image has finished loading.
 */
@Composable
fun BannerItem(
    data: StoreBannerData,
    onClick: (String) -> Unit,
    modifier: Modifier,
) {
    val image = data.image
    val imageUrl = image?.url
    // Without an image or a non-empty URL nothing is emitted, so the banner takes no space in the
    // list.
    if (image == null || imageUrl.isNullOrEmpty()) return

    // Updated by AsyncImage's onState callback; a change to Success triggers recomposition, which
    // is when the timer overlay is added.
    var painterState by remember {
        mutableStateOf<AsyncImagePainter.State>(AsyncImagePainter.State.Empty)
    }
    val timer = data.timer
    // A missing width becomes 0, which keeps the overlay off.
    val imageWidth = image.width ?: 0
    val style = timer?.style
    val position = timer?.position

    // The timer is drawn over the banner only once the image has loaded and its width is known.
    var timerModifier: Modifier = Modifier
    // All five conditions must hold; until then timerModifier stays the plain Modifier and only
    // the image is drawn.
    if (timer != null && painterState is AsyncImagePainter.State.Success && imageWidth > 0 &&
        style != null && position != null
    ) {
        // Only created when the overlay is shown, so the measurer lives in composition only in
        // that branch.
        val textMeasurer = rememberTextMeasurer()
        val remainTimeSec = timer.remainTimeSec
        timerModifier = timerModifier.drawWithContent {
            // Image content is drawn first so the timer is painted on top of it.
            drawContent()
            drawBannerTimer(textMeasurer, timer, style, position, remainTimeSec, imageWidth)
        }
    }

    val productId = data.productId
    AsyncImage(
        model = imageUrl,
        contentDescription = null,
        modifier = modifier
            .fillMaxWidth()
            .clickable(
                enabled = !productId.isNullOrEmpty(),
                onClick = {
                    data.productId?.let(onClick)
                }
            )
            .then(timerModifier),
        onState = { painterState = it },
        contentScale = ContentScale.FillWidth
    )
}

/**
 * Shows a title and subtitle and, when offerwall data exists, a gradient pill button with a
 * rotated badge in the top-right corner.
 */
@Composable
fun OfferwallItem(
    title: String,
    subtitle: String,
    data: StoreOfferwallData?,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    Box(modifier = modifier.fillMaxWidth()) {
        Column(
            modifier = Modifier.padding(top = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Text(text = title, color = AppTheme.colors.textPrimary, style = AppTheme.typography.title)
            Text(text = subtitle, color = AppTheme.colors.textSecondary, style = AppTheme.typography.body)
        }
        // With null data only the two texts are drawn and onClick is never wired up.
        if (data != null) {
            Box(modifier = Modifier.align(Alignment.TopEnd)) {
                val gradientStops = arrayOf(0f to Color(0xFF5BCDFF), 1f to Color(0xFF2F9FFF))
                // Modifier order matters: the outer padding places the pill inside the corner Box;
                // the shadow comes before the clip so it is not cut off; the gradient is drawn
                // under the content; clickable after the clip keeps the ripple inside the circle;
                // the last paddings are inside the pill.
                Row(
                    modifier = Modifier
                        .padding(start = 20.dp, top = 14.dp)
                        .dropShadow(
                            CircleShape,
                            Shadow(
                                radius = 14.dp,
                                color = Color(0xFF50C2FF),
                                offset = DpOffset(0.dp, 4.dp),
                                alpha = 0.5f
                            )
                        )
                        .clip(CircleShape)
                        .drawWithContent {
                            // The gradient fills the clipped bounds, so it takes the pill's
                            // capsule shape, and the text and icon are drawn over it.
                            drawRect(Brush.horizontalGradient(*gradientStops))
                            drawContent()
                        }
                        .clickable(onClick = onClick)
                        .padding(vertical = 6.dp)
                        .padding(start = 26.dp, end = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(text = data.text, color = AppTheme.colors.white, style = AppTheme.typography.subtitle)
                    Icon(
                        painter = painterResource(R.drawable.ic_right),
                        contentDescription = null,
                        modifier = Modifier.size(12.dp),
                        tint = AppTheme.colors.white
                    )
                }
                // Declared after the Row in the same Box, so the badge sits at the Box's top-left
                // and is drawn over the pill's start corner, which the pill's start and top
                // padding leaves room for.
                Box(contentAlignment = Alignment.Center) {
                    Image(painter = painterResource(R.drawable.ic_free_badge), contentDescription = null)
                    Text(
                        text = data.badge,
                        modifier = Modifier.rotate(-15.68f),
                        color = AppTheme.colors.white,
                        style = AppTheme.typography.badge
                    )
                }
            }
        }
    }
}

/**
 * Root of the store screen: a white full-size Box whose content depends on loading and error
 * state.
 */
@Composable
fun StoreContent(
    state: StoreUiState,
    onProductClick: (String) -> Unit,
    onOfferwallClick: () -> Unit,
    onCsChatClick: () -> Unit,
    onRetryClick: () -> Unit,
    modifier: Modifier,
) {
    val errorState = state.errorState
    Box(modifier = modifier.fillMaxSize().background(AppTheme.colors.white)) {
        // Branch order makes isLoading win even when errorState is set; content is shown only when
        // not loading and errorState is null.
        when {
            state.isLoading -> {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator(color = AppTheme.colors.primary)
                }
            }

            errorState == null -> {
                // All store content shares one vertical scroll, so sections are not lazily
                // composed.
                Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
                    state.banners.forEach { banner ->
                        BannerItem(
                            data = banner,
                            onClick = onProductClick,
                            modifier = Modifier.fillMaxWidth()
                        )
                    }

                    val header = state.textConfig.candy
                    val unlimited = state.textConfig.unlimited
                    val notice = state.textConfig.footer
                    // Empty server strings fall back to resource strings; ifEmpty keeps non-empty
                    // server text unchanged.
                    val title = header.title.ifEmpty { stringResource(R.string.store_header_title) }
                    val message = state.textConfig.candy.description.ifEmpty {
                        stringResource(R.string.store_header_description)
                    }

                    OfferwallItem(
                        title = title,
                        subtitle = message,
                        data = state.offerwall,
                        onClick = onOfferwallClick,
                        modifier = Modifier.padding(horizontal = 16.dp)
                    )

                    Column(
                        modifier = Modifier.padding(vertical = 16.dp),
                        verticalArrangement = Arrangement.spacedBy(12.dp)
                    ) {
                        val candyColorsData = state.candyColors
                        // Theme colors used when the server gives no candy colors or a value
                        // cannot be parsed.
                        val defaultColors = CandyItemColors(
                            AppTheme.colors.primary,
                            AppTheme.colors.secondary,
                            AppTheme.colors.primary,
                            AppTheme.colors.secondary,
                            AppTheme.colors.outline,
                            AppTheme.colors.secondary,
                            AppTheme.colors.white,
                            AppTheme.colors.secondaryContainer
                        )
                        // Server colors override the defaults; unparsable values fall back to them.
                        val candyColors = remember(candyColorsData, defaultColors) {
                            if (candyColorsData != null) {
                                // Each field is parsed on its own, so one bad value falls back to
                                // its default without affecting the others.
                                val normalBadge = parseColorOrDefault(
                                    defaultColors.normalBadgeColor, candyColorsData.normalBadge
                                )
                                val normalText = parseColorOrDefault(
                                    defaultColors.normalTextColor, candyColorsData.normalText
                                )
                                val normalBackground = parseColorOrDefault(
                                    defaultColors.normalBackgroundColor, candyColorsData.normalBackground
                                )
                                val recommendedBadge = parseColorOrDefault(
                                    defaultColors.recommendedBadgeColor, candyColorsData.recommendedBadge
                                )
                                val recommendedText = parseColorOrDefault(
                                    defaultColors.recommendedTextColor, candyColorsData.recommendedText
                                )
                                val recommendedBackground = parseColorOrDefault(
                                    defaultColors.recommendedBackgroundColor, candyColorsData.recommendedBackground
                                )
                                CandyItemColors(
                                    normalBadge,
                                    recommendedBadge,
                                    normalText,
                                    recommendedText,
                                    defaultColors.normalBorderColor,
                                    recommendedBadge,
                                    normalBackground,
                                    recommendedBackground
                                )
                            } else {
                                defaultColors
                            }
                        }

                        // Each product is rendered with the same resolved colors, and a tap
                        // reports that product's id.
                        state.products.forEach { product ->
                            ProductItemPlaceholder(
                                product,
                                { onProductClick(product.productId) },
                                Modifier.padding(horizontal = 16.dp),
                                candyColors
                            )
                        }
                    }

                    // Uses the timer of the first banner whose type is "event"; with no such
                    // banner, or one without a timer, no countdown is shown.
                    val eventTimer = state.banners.firstOrNull { it.type == "event" }?.timer
                    if (eventTimer != null) {
                        CountdownTimer(
                            remainTimeSec = eventTimer.remainTimeSec,
                            modifier = Modifier.fillMaxWidth().padding(bottom = 24.dp)
                        )
                    }

                    // The whole unlimited section, including its divider strip and heading,
                    // appears only when there are ticket products.
                    if (state.ticketProducts.isNotEmpty()) {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(AppTheme.colors.divider)
                                .height(8.dp)
                        )
                        // Default heading and description depend on state.isMale, picking the male
                        // or female resource when the server text is empty.
                        val unlimitedTitle = unlimited.title.ifEmpty {
                            stringResource(
                                if (state.isMale) R.string.store_unlimited_title_male
                                else R.string.store_unlimited_title_female
                            )
                        }
                        val unlimitedDescription = unlimited.description.ifEmpty {
                            stringResource(
                                if (state.isMale) R.string.store_unlimited_desc_male
                                else R.string.store_unlimited_desc_female
                            )
                        }
                        SubtitleText(
                            title = unlimitedTitle,
                            description = unlimitedDescription,
                            modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp)
                        )
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp)
                                .padding(bottom = 16.dp),
                            verticalArrangement = Arrangement.spacedBy(8.dp)
                        ) {
                            // Only the recommended label is passed on; a null recommended value
                            // shows no badge text.
                            state.ticketProducts.forEach { product ->
                                TicketProductItem(
                                    title = product.titleLabel,
                                    period = product.periodLabel,
                                    price = product.priceLabel,
                                    recommended = product.recommended?.label,
                                    onClick = { onProductClick(product.productId) }
                                )
                            }
                        }
                    }

                    DescriptionSection(
                        onClick = onCsChatClick,
                        title = notice.title.ifEmpty { null },
                        message = notice.titleCs.ifEmpty { null },
                        subtitle = if (state.ticketProducts.isNotEmpty()) notice.unlimitedDescription
                        else notice.description,
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            }

            else -> {
                // errorState is a local val, so here it is smart-cast to non-null.
                StoreErrorContent(errorState, onRetryClick)
            }
        }
    }
}

/**
 * Draws one ticket product as a clickable card: title, period and optional label on top, price
 * below on the right.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun TicketProductItem(
    title: String,
    period: String,
    price: String,
    recommended: String?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Clip, border and inner shadow all use TicketShape, and clickable follows the clip so the
    // ripple stays inside the shape; padding comes last so it only insets the content.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(TicketShape)
            .border(2.dp, AppTheme.colors.primary, TicketShape)
            .then(
                TicketInnerShadowElement(
                    Shadow(
                        radius = 4.dp,
                        color = Color(0xFF70D6FF),
                        offset = DpOffset((-5).dp, (-5).dp),
                        alpha = 0.25f
                    )
                )
            )
            .clickable(onClick = onClick)
            .padding(start = 24.dp, end = 32.dp)
            .padding(vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // FlowRow wraps the title, period and label onto further lines when they do not fit in one
        // row.
        FlowRow(
            modifier = Modifier.align(Alignment.Start),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            itemVerticalAlignment = Alignment.CenterVertically
        ) {
            Text(text = title, color = AppTheme.colors.textPrimary, style = AppTheme.typography.subtitle)
            Text(text = period, color = AppTheme.colors.textSecondary, style = AppTheme.typography.body)
            recommended?.let {
                Text(text = it, color = AppTheme.colors.primary, style = AppTheme.typography.badge)
            }
        }
        // Aligned to the end so the price sits on the right edge of the card.
        Text(
            text = price,
            modifier = Modifier.align(Alignment.End),
            color = AppTheme.colors.textEmphasis,
            style = AppTheme.typography.subtitle
        )
    }
}

/**
 * Draws a colon-like separator of two 4 dp black dots stacked 10 dp apart, with 4 dp of side
 * padding.
 */
@Composable
fun Divider(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.padding(horizontal = 4.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        Box(modifier = Modifier.size(4.dp).background(Color.Black, CircleShape))
        Box(modifier = Modifier.size(4.dp).background(Color.Black, CircleShape))
    }
}

/**
 * Title above a description, 6 dp apart, at full width.
 */
@Composable
fun SubtitleText(
    title: String,
    description: String,
    modifier: Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        Text(text = title, color = AppTheme.colors.textPrimary, style = AppTheme.typography.title)
        Text(text = description, color = AppTheme.colors.textSecondary, style = AppTheme.typography.body)
    }
}
