package unnamed;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Spanned;

import com.google.common.base.Function;
import com.google.common.base.Preconditions;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

/**
 * Converts a CueBuilder into a Bundle; any other input fails the cast with ClassCastException.
 * Null text leaves the TEXT and SPANS keys absent.
 */
public final class TextStateBundler implements Function {
    @Override
    public final Object apply(Object builder) {
        CueBuilder cue = (CueBuilder) builder;
        Bitmap bitmap = cue.bitmap;
        Bundle bundle = new Bundle();
        CharSequence text = cue.text;
        if (text != null) {
            bundle.putCharSequence(CueBuilder.TEXT, text);
            if (text instanceof Spanned) {
                Spanned spanned = (Spanned) text;
                String spanKey = SpanBundleKeys.SPAN_KEY;
                // Spans are gathered type by type, so list order follows span type, not position
                // in the text. Span types not queried below are dropped.
                ArrayList<Bundle> spanBundles = new ArrayList<>();
                for (ClickableSpanData clickable : spanned.getSpans(0, spanned.length(), ClickableSpanData.class)) {
                    Bundle spanData = new Bundle();
                    spanData.putString(ClickableSpanData.KEY_TEXT, clickable.text);
                    spanData.putInt(ClickableSpanData.KEY_POSITION, clickable.position);
                    // The int tag records span type: 1 clickable, 2 style, 3 image, 4 keyed.
                    spanBundles.add(SpanBundleKeys.toBundle(spanned, clickable, 1, spanData));
                }
                for (StyleSpanData styled : spanned.getSpans(0, spanned.length(), StyleSpanData.class)) {
                    Bundle spanData = new Bundle();
                    spanData.putInt(StyleSpanData.KEY_SHAPE, styled.shape);
                    spanData.putInt(StyleSpanData.KEY_FILL, styled.fill);
                    spanData.putInt(StyleSpanData.KEY_POSITION, styled.position);
                    spanBundles.add(SpanBundleKeys.toBundle(spanned, styled, 2, spanData));
                }
                for (ImageSpanData image : spanned.getSpans(0, spanned.length(), ImageSpanData.class)) {
                    // Image spans carry no extra data, so null is passed instead of a Bundle.
                    spanBundles.add(SpanBundleKeys.toBundle(spanned, image, 3, null));
                }
                for (Key keyed : spanned.getSpans(0, spanned.length(), Key.class)) {
                    Bundle spanData = new Bundle();
                    spanData.putString(Key.KEY_NAME, keyed.name);
                    spanBundles.add(SpanBundleKeys.toBundle(spanned, keyed, 4, spanData));
                }
                // SPANS is written only when at least one span was found, so readers must handle
                // its absence.
                if (!spanBundles.isEmpty()) {
                    bundle.putParcelableArrayList(CueBuilder.SPANS, spanBundles);
                }
            }
        }
        bundle.putSerializable(CueBuilder.ALIGNMENT, cue.alignment);
        bundle.putSerializable(CueBuilder.POSITION_ANCHOR, cue.positionAnchor);
        bundle.putFloat(CueBuilder.LINE, cue.line);
        bundle.putInt(CueBuilder.LINE_TYPE, cue.lineType);
        bundle.putInt(CueBuilder.LINE_ANCHOR, cue.lineAnchor);
        bundle.putFloat(CueBuilder.TEXT_SIZE, cue.textSize);
        bundle.putInt(CueBuilder.TEXT_SIZE_TYPE, cue.textSizeType);
        bundle.putInt(CueBuilder.WINDOW_ANCHOR, cue.windowAnchor);
        bundle.putFloat(CueBuilder.WINDOW_SIZE, cue.windowSize);
        bundle.putFloat(CueBuilder.POSITION_X, cue.positionX);
        bundle.putFloat(CueBuilder.POSITION_Y, cue.positionY);
        bundle.putBoolean(CueBuilder.BOLD, cue.bold);
        bundle.putInt(CueBuilder.BACKGROUND_COLOR, cue.backgroundColor);
        bundle.putInt(CueBuilder.TEXT_COLOR, cue.textColor);
        bundle.putFloat(CueBuilder.WINDOW_POSITION, cue.windowPosition);
        bundle.putInt(CueBuilder.TEXT_ANCHOR_TYPE, cue.textAnchorType);
        if (bitmap != null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // PNG is lossless, so the quality argument of 0 is ignored.
            boolean success = bitmap.compress(Bitmap.CompressFormat.PNG, 0, out);
            // A failed compression throws IllegalStateException instead of storing empty bytes.
            Preconditions.checkState(success);
            bundle.putByteArray(CueBuilder.BITMAP, out.toByteArray());
        }
        return bundle;
    }
}
