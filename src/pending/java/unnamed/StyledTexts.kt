/*
 * Provides Compose text helpers that resolve a style from explicit arguments, a style value and
 * composition locals. StyledContent provides a merged defaultStyle to its content, and StyledText
 * reads that value as its default style. StyledText and StyledMapContent choose a colour in the
 * same order: first the argument, then the style's colour, then LocalColors. They merge that
 * colour into the style before rendering through InnerText or BasicText.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

val defaultStyle = ValueProvider(
    DefaultStyleFactory()
)

@Composable
fun StyledContent(
    style: TextRangeValue,
    content: @Composable () -> Unit
) {
    // Starts from the enclosing provided value, so what a nested call provides depends on the
    // outer one.
    val defaultStyleValue = defaultStyle.current.merge(style)
    ProvideCompositionLocals(
        defaultStyle.provide(defaultStyleValue),
        content = content
    )
}

@Composable
fun StyledText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    fontFamily: GenericFontFamilies? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
    style: TextRangeValue = defaultStyle.current
) {
    // For example, an Unspecified argument with a red style yields red, and when both are
    // Unspecified the colour comes from LocalColors.current.
    val mergedColor = if (color != Color.Unspecified) {
        color
    } else if (style.color != Color.Unspecified) {
        style.color
    } else {
        LocalColors.current
    }

    // A null textAlign is passed as TextAlign(0) rather than as null.
    val textStyle = style.merge(
        mergedColor,
        fontSize,
        fontWeight,
        fontFamily,
        letterSpacing,
        textDecoration,
        textAlign ?: TextAlign(0),
        lineHeight
    )

    InnerText(
        text,
        modifier,
        textStyle,
        onTextLayout,
        overflow,
        softWrap,
        maxLines,
        minLines
    )
}

@Composable
fun StyledMapContent(
    mapContent: MapContent,
    modifier: Modifier = Modifier,
    color: Color,
    fontSize: TextUnit = TextUnit.Unspecified,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    inlineContent: Map<String, InlineTextContent> = emptyMap(),
    onTextLayout: (TextLayoutResult) -> Unit = {},
    style: TextRangeValue
) {
    val mergedColor = if (color != Color.Unspecified) {
        color
    } else if (style.color != Color.Unspecified) {
        style.color
    } else {
        LocalColors.current
    }

    // Links inside the content are drawn underlined in the theme's primary color
    val linkColor = LocalColorScheme.current.primary
    // Rebuilt only when the theme's primary colour changes.
    val linkStyles = remember(linkColor) {
        TextLinkStyles(
            SpanStyle(
                color = linkColor,
                textDecoration = TextDecoration.Underline
            )
        )
    }
    // Each annotation goes through withDefaultStyles with linkStyles, and this is redone only when
    // the content or the link styles change.
    val styledContent = remember(mapContent, linkStyles) {
        mapContent.mapAnnotations { annotation ->
            annotation.withDefaultStyles(linkStyles)
        }
    }

    // Unlike StyledText, this passes weight, family and decoration as null and always uses
    // TextAlign(0).
    val textStyle = style.merge(
        mergedColor,
        fontSize,
        null,
        null,
        letterSpacing,
        null,
        TextAlign(0),
        lineHeight
    )

    BasicText(
        styledContent,
        modifier,
        textStyle,
        onTextLayout,
        overflow,
        softWrap,
        maxLines,
        minLines,
        inlineContent
    )
}
