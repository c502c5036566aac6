/*
 * Rebuilds a media3 Cue from a Bundle, reading each Cue.FIELD_* key it finds into a Cue.Builder
 * and leaving the builder defaults for absent keys. Text is read first, with custom spans
 * reattached by type code. Alignment, bitmap, layout, size, window and vertical settings follow,
 * and build() produces the result.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;

import androidx.media3.common.text.Cue;

import com.google.common.base.Function;
import com.google.common.base.Preconditions;

import java.util.ArrayList;

public final class SpannedTextDecoder implements Function {
   @Override
   public final Object apply(Object o) {
      Bundle bundle = (Bundle)o;
      Cue.Builder builder = new Cue.Builder();
      CharSequence text = bundle.getCharSequence(Cue.FIELD_TEXT);
      // Spans are read only when text is present, so a bundle with spans but no text yields a cue
      // without them.
      if (text != null) {
         builder.setText(text);
         ArrayList spans = bundle.getParcelableArrayList(Cue.FIELD_CUSTOM_SPANS);
         if (spans != null) {
            // The spans go onto a SpannableString copy of the text, which replaces the plain text
            // only after all spans are set.
            Spannable spannable = SpannableString.valueOf(text);

            for (Bundle spanBundle : (ArrayList<Bundle>)spans) {
               int start = spanBundle.getInt(SpanBundleKeys.KEY_START);
               int end = spanBundle.getInt(SpanBundleKeys.KEY_END);
               int flags = spanBundle.getInt(SpanBundleKeys.KEY_FLAGS);
               // A span bundle without a type reads as -1 and, like any code other than 1 to 4, is
               // dropped. Types 1, 2 and 4 need a params bundle, and types 1 and 4 also need their
               // named strings; checkNotNull throws NullPointerException when any of these is
               // missing.
               int type = spanBundle.getInt(SpanBundleKeys.KEY_TYPE, -1);
               Bundle paramsBundle = spanBundle.getBundle(SpanBundleKeys.KEY_PARAMS);
               if (type != 1) {
                  if (type != 2) {
                     if (type != 3) {
                        if (type == 4) {
                           Bundle params = (Bundle)Preconditions.checkNotNull(paramsBundle);
                           spannable.setSpan(new Key((String)Preconditions.checkNotNull(params.getString(Key.KEY_NAME))), start, end, flags);
                        }
                     } else {
                        spannable.setSpan(new ImageSpanData(), start, end, flags);
                     }
                  } else {
                     Bundle params = (Bundle)Preconditions.checkNotNull(paramsBundle);
                     spannable.setSpan(new StyleSpanData(params.getInt(StyleSpanData.KEY_STYLE), params.getInt(StyleSpanData.KEY_FILL), params.getInt(StyleSpanData.KEY_POSITION)), start, end, flags);
                  }
               } else {
                  Bundle params = (Bundle)Preconditions.checkNotNull(paramsBundle);
                  spannable.setSpan(new ClickableSpanData((String)Preconditions.checkNotNull(params.getString(ClickableSpanData.KEY_TEXT)), params.getInt(ClickableSpanData.KEY_POSITION)), start, end, flags);
               }
            }

            builder.setText(spannable);
         }
      }

      Layout.Alignment alignment = (Layout.Alignment)bundle.getSerializable(Cue.FIELD_TEXT_ALIGNMENT);
      if (alignment != null) {
         builder.textAlignment = alignment;
      }

      alignment = (Layout.Alignment)bundle.getSerializable(Cue.FIELD_MULTI_ROW_ALIGNMENT);
      if (alignment != null) {
         builder.multiRowAlignment = alignment;
      }

      // A parcelable bitmap takes precedence over encoded bytes, and either one clears the text,
      // so the cue carries text or a bitmap but not both. Bytes that BitmapFactory cannot decode
      // leave the bitmap null but still clear the text.
      Bitmap bitmap = (Bitmap)bundle.getParcelable(Cue.FIELD_BITMAP_PARCELABLE);
      if (bitmap != null) {
         builder.bitmap = bitmap;
         builder.text = null;
      } else {
         byte[] bitmapBytes = bundle.getByteArray(Cue.FIELD_BITMAP_BYTES);
         if (bitmapBytes != null) {
            builder.bitmap = BitmapFactory.decodeByteArray(bitmapBytes, 0, bitmapBytes.length);
            builder.text = null;
         }
      }

      String key = Cue.FIELD_LINE;
      String typeKey = Cue.FIELD_LINE_TYPE;
      // The line and its type are set only as a pair; a bundle with just one of them leaves both
      // at their defaults.
      if (bundle.containsKey(key) && bundle.containsKey(typeKey)) {
         float line = bundle.getFloat(key);
         int lineType = bundle.getInt(typeKey);
         builder.line = line;
         builder.lineType = lineType;
      }

      key = Cue.FIELD_LINE_ANCHOR;
      if (bundle.containsKey(key)) {
         builder.lineAnchor = bundle.getInt(key);
      }

      key = Cue.FIELD_POSITION;
      if (bundle.containsKey(key)) {
         builder.position = bundle.getFloat(key);
      }

      key = Cue.FIELD_POSITION_ANCHOR;
      if (bundle.containsKey(key)) {
         builder.positionAnchor = bundle.getInt(key);
      }

      key = Cue.FIELD_TEXT_SIZE;
      typeKey = Cue.FIELD_TEXT_SIZE_TYPE;
      // The text size is likewise applied only when its type is present too.
      if (bundle.containsKey(key) && bundle.containsKey(typeKey)) {
         float textSize = bundle.getFloat(key);
         int textSizeType = bundle.getInt(typeKey);
         builder.textSize = textSize;
         builder.textSizeType = textSizeType;
      }

      key = Cue.FIELD_SIZE;
      if (bundle.containsKey(key)) {
         builder.size = bundle.getFloat(key);
      }

      key = Cue.FIELD_BITMAP_HEIGHT;
      if (bundle.containsKey(key)) {
         builder.bitmapHeight = bundle.getFloat(key);
      }

      key = Cue.FIELD_WINDOW_COLOR;
      if (bundle.containsKey(key)) {
         builder.windowColor = bundle.getInt(key);
         builder.windowColorSet = true;
      }

      // A window color alone does not enable it: unless FIELD_WINDOW_COLOR_SET is true, the flag
      // is cleared again. For example, a bundle with a color but no set flag keeps the color value
      // with windowColorSet false.
      if (!bundle.getBoolean(Cue.FIELD_WINDOW_COLOR_SET, false)) {
         builder.windowColorSet = false;
      }

      key = Cue.FIELD_VERTICAL_TYPE;
      if (bundle.containsKey(key)) {
         builder.verticalType = bundle.getInt(key);
      }

      key = Cue.FIELD_SHEAR_DEGREES;
      if (bundle.containsKey(key)) {
         builder.shearDegrees = bundle.getFloat(key);
      }

      key = Cue.FIELD_Z_INDEX;
      if (bundle.containsKey(key)) {
         builder.zIndex = bundle.getInt(key);
      }

      return builder.build();
   }
}
