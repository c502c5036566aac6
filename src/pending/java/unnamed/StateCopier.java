package unnamed;

/**
 * Resolves a frame by copying it into the shared target and filling one reused result object.
 * Every call returns the same DocumentData instance, so a result that is still held changes on the
 * next resolve.
 */
public final class StateCopier extends ValueBuilder {
    public final FrameInfo target;
    public final ValueBuilder source;
    public final DocumentData result;

    public StateCopier(FrameInfo target, ValueBuilder source, DocumentData result) {
        this.target = target;
        this.source = source;
        this.result = result;
    }

    @Override
    public final Object resolve(FrameInfo pm) {
        float startValue = pm.start;
        float endValue = pm.end;
        String firstFontFamily = ((DocumentData) pm.startItem).text;
        String secondFontFamily = ((DocumentData) pm.endItem).text;
        float offset = pm.offset;
        float fraction = pm.fraction;
        float extra = pm.extra;

        FrameInfo target = this.target;
        target.start = startValue;
        target.end = endValue;
        target.startItem = firstFontFamily;
        target.endItem = secondFontFamily;
        target.offset = offset;
        target.fraction = fraction;
        target.extra = extra;

        // The text comes from the source, resolved against the copied frame. The styling
        // follows the frame.
        String defaultText = (String) source.resolve(target);
        // A finished transition takes its style from the end item
        DocumentData style = (DocumentData) (pm.fraction == 1.0F ? pm.endItem : pm.startItem);
        DocumentData result = this.result;
        result.text = defaultText;
        result.fontName = style.fontName;
        result.size = style.size;
        result.justification = style.justification;
        result.tracking = style.tracking;
        result.lineHeight = style.lineHeight;
        result.baselineShift = style.baselineShift;
        result.color = style.color;
        result.strokeColor = style.strokeColor;
        result.strokeWidth = style.strokeWidth;
        result.strokeOverFill = style.strokeOverFill;
        result.position = style.position;
        result.boxSize = style.boxSize;
        return result;
    }
}
