/*
 * Turns a media3 Cue into a Bundle keyed by the Cue field constants. It stores the text, any
 * custom spans of four known types as nested bundles, every positioning and styling field, and the
 * bitmap as PNG bytes. The span list and the bitmap bytes are added only when present; all other
 * fields are written for every cue.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Spanned;

import androidx.media3.common.text.Cue;

import com.google.common.base.Function;
import com.google.common.base.Preconditions;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

/**
 * Converts a Cue into a Bundle; any other input fails the cast with ClassCastException.
 * Null text leaves the TEXT and SPANS keys absent.
 */
public final class TextStateBundler implements Function {
    @Override
    public final Object apply(Object builder) {
        Cue cue = (Cue) builder;
        Bitmap bitmap = cue.bitmap;
        Bundle bundle = new Bundle();
        CharSequence text = cue.text;
        if (text != null) {
            bundle.putCharSequence(Cue.FIELD_TEXT, text);
            // Plain CharSequence text is stored as it is, with no span list; only Spanned text is
            // scanned.
            if (text instanceof Spanned) {
                Spanned spanned = (Spanned) text;
                String spanKey = SpanBundleKeys.SPAN_KEY;
                // Spans are grouped by type in the order clickable, style, image, keyed, not by
                // their position in the text; within a type, getSpans sets the order. toBundle
                // tags each group with 1, 2, 3 or 4.
                ArrayList<Bundle> spanBundles = new ArrayList<>();
                // A range of 0 to length covers the whole text.
                for (ClickableSpanData clickable : spanned.getSpans(0, spanned.length(), ClickableSpanData.class)) {
                    Bundle spanData = new Bundle();
                    spanData.putString(ClickableSpanData.KEY_TEXT, clickable.text);
                    spanData.putInt(ClickableSpanData.KEY_POSITION, clickable.position);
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
                    // Image spans carry no extra fields, so null takes the place of a data bundle.
                    spanBundles.add(SpanBundleKeys.toBundle(spanned, image, 3, null));
                }
                for (Key keyed : spanned.getSpans(0, spanned.length(), Key.class)) {
                    Bundle spanData = new Bundle();
                    spanData.putString(Key.KEY_NAME, keyed.name);
                    spanBundles.add(SpanBundleKeys.toBundle(spanned, keyed, 4, spanData));
                }
                // Spanned text with none of these four types, for example only platform style
                // spans, gets no span list key.
                if (!spanBundles.isEmpty()) {
                    bundle.putParcelableArrayList(Cue.FIELD_CUSTOM_SPANS, spanBundles);
                }
            }
        }
        // Alignments are stored as Serializable, so a null alignment is kept as a null value
        // rather than left out.
        bundle.putSerializable(Cue.FIELD_TEXT_ALIGNMENT, cue.textAlignment);
        bundle.putSerializable(Cue.FIELD_MULTI_ROW_ALIGNMENT, cue.multiRowAlignment);
        bundle.putFloat(Cue.FIELD_LINE, cue.line);
        bundle.putInt(Cue.FIELD_LINE_TYPE, cue.lineType);
        bundle.putInt(Cue.FIELD_LINE_ANCHOR, cue.lineAnchor);
        bundle.putFloat(Cue.FIELD_POSITION, cue.position);
        bundle.putInt(Cue.FIELD_POSITION_ANCHOR, cue.positionAnchor);
        bundle.putInt(Cue.FIELD_TEXT_SIZE_TYPE, cue.textSizeType);
        bundle.putFloat(Cue.FIELD_TEXT_SIZE, cue.textSize);
        bundle.putFloat(Cue.FIELD_SIZE, cue.size);
        bundle.putFloat(Cue.FIELD_BITMAP_HEIGHT, cue.bitmapHeight);
        bundle.putBoolean(Cue.FIELD_WINDOW_COLOR_SET, cue.windowColorSet);
        bundle.putInt(Cue.FIELD_WINDOW_COLOR, cue.windowColor);
        bundle.putInt(Cue.FIELD_VERTICAL_TYPE, cue.verticalType);
        bundle.putFloat(Cue.FIELD_SHEAR_DEGREES, cue.shearDegrees);
        bundle.putInt(Cue.FIELD_Z_INDEX, cue.zIndex);
        if (bitmap != null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // PNG is lossless, so compress ignores the quality of 0. checkState throws
            // IllegalStateException if compression fails, so no bundle is returned without its
            // bytes.
            boolean success = bitmap.compress(Bitmap.CompressFormat.PNG, 0, out);
            Preconditions.checkState(success);
            bundle.putByteArray(Cue.FIELD_BITMAP_BYTES, out.toByteArray());
        }
        return bundle;
    }
}
