/*
 * Maps annotated-text ranges. Kind 0 passes a segment through unchanged. Any other kind turns a
 * range into a list, expanding styled links.
 */
package unnamed;
import kotlin.jvm.functions.Function1;

public final class TimelineItemMapper implements Function1 {
	public final int kind;

	public TimelineItemMapper(int kind) {
		this.kind = kind;
	}

	@Override
	public final Object invoke(Object obj) {
		if (this.kind == 0) {
			return (TextSegments.Segment) obj;
		}

		AnnotatedText.Range original = (AnnotatedText.Range) obj;
		Object item = original.item;
		if (item instanceof StyledLink) {
			LinkStyles styles = ((StyledLink) item).getStyles();
			// A link with any style set gets a second range over the same span that carries its
			// base style. When only focused, hovered or pressed styles exist, that range uses an
			// all-default SpanStyleData.
			if (styles != null && (styles.style != null || styles.focusedStyle != null || styles.hoveredStyle != null || styles.pressedStyle != null)) {
				Object linkItem = original.item;
				linkItem.getClass();
				LinkStyles linkStyles = ((StyledLink) linkItem).getStyles();
				SpanStyleData link;
				if (linkStyles == null || (link = linkStyles.style) == null) {
					link = new SpanStyleData(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65535);
				}
				AnnotatedText.Range[] ranges = new AnnotatedText.Range[2];
				int start = original.start;
				int end = original.end;
				ranges[0] = original;
				ranges[1] = new AnnotatedText.Range<>(start, end, link);
				return ArrayUtils.listOf(ranges);
			}
		}
		// Any other range, including links without styles, becomes a one-element list.
		return ArrayUtils.listOf(new AnnotatedText.Range[] { original });
	}
}
