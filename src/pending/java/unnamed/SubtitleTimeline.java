/*
 * Exposes parsed subtitle content as a timeline. The constructor collects every distinct event
 * time from the parser into a sorted array, and itemsForId builds the media3 Cues for a given
 * time. Image cues are decoded from base64 data and placed with metrics looked up by key. Text
 * cues come from the parser, receive styles, have their whitespace normalised and then take their
 * layout. size, idAt and indexOfId let callers walk and search the sorted times.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableStringBuilder;
import android.util.Base64;
import android.util.Pair;

import androidx.media3.common.text.Cue;

import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

public final class SubtitleTimeline implements IndexedItemSource {

    public final SubtitleParser parser;
    /**
     * Layout metrics keyed by the ids the cues use; every image and text cue needs an entry here,
     * or checkNotNull throws.
     */
    public final HashMap glyphMetrics;
    public final Map<String, TextStyle2> styles;
    /**
     * Event times in ascending order without duplicates, because they are copied from a TreeSet;
     * indexOfId's binary search depends on this order.
     */
    public final long[] startTimes;
    public final HashMap base64Images;

    public SubtitleTimeline(SubtitleParser parser, HashMap styles,
                            HashMap glyphMetrics, HashMap base64Images) {
        this.parser = parser;
        this.glyphMetrics = glyphMetrics;
        this.base64Images = base64Images;
        // Only styles is wrapped read-only; the other two maps are stored as the same references
        // that were passed in.
        this.styles = Collections.unmodifiableMap(styles);

        parser.getClass();
        TreeSet<Long> eventTimes = new TreeSet<>();
        // The TreeSet sorts the times and drops repeats; for example, events at 5000, 1000 and
        // 5000 become {1000, 5000}.
        parser.collectEventTimes(eventTimes, false);

        long[] ids = new long[eventTimes.size()];
        int counter = 0;

        for (Long timeUs : eventTimes) {
            ids[counter++] = timeUs.longValue();
        }

        this.startTimes = ids;
    }

    @Override
    public final List<Cue> itemsForId(long timeUs) {
        SubtitleParser parser = this.parser;
        parser.getClass();

        ArrayList cues = new ArrayList();
        // Despite its name, this list holds Pair entries: the first element selects the metrics
        // and the second selects the base64 data.
        parser.collectImages(timeUs, parser.regionId, cues);

        // The TreeMap orders the text cue builders by key, so text cues come out in key order
        // after all image cues.
        TreeMap cueBuilderMap = new TreeMap();
        parser.collectText(timeUs, false, parser.regionId, cueBuilderMap);

        String parentId = parser.regionId;
        Map<String, TextStyle2> styles = this.styles;
        HashMap glyphMetrics = this.glyphMetrics;

        parser.applyStyles(timeUs, styles, glyphMetrics, parentId, cueBuilderMap);
        ArrayList<Cue> finalCueBuilderList = new ArrayList<>();
        Iterator<Pair<String, String>> iterator = cues.iterator();
        Bitmap bitmap;

        // images without base64 data produce no cue
        while (iterator.hasNext()) {
            Pair<String, String> image = iterator.next();
            String base64Data = (String) base64Images.get(image.second);

            if (base64Data == null) {
                continue;
            }

            // Flag 0 is Base64.DEFAULT.
            byte[] decodedBytes = Base64.decode(base64Data, 0);
            bitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);

            GlyphMetrics metrics = (GlyphMetrics) Preconditions.checkNotNull(
                    glyphMetrics.get(image.first));

            Cue.Builder cueBuilder = new Cue.Builder();
            cueBuilder.bitmap = bitmap;
            cueBuilder.text = null;
            cueBuilder.position = metrics.position;
            // Image cues use anchor 0 (start) and line type 0 (fraction) as fixed values, while
            // text cues take their line type from the metrics.
            cueBuilder.positionAnchor = 0;
            cueBuilder.line = metrics.line;
            cueBuilder.lineType = 0;
            cueBuilder.lineAnchor = metrics.lineAnchor;
            cueBuilder.size = metrics.width;
            cueBuilder.bitmapHeight = metrics.height;
            cueBuilder.verticalType = metrics.verticalType;
            finalCueBuilderList.add(cueBuilder.build());
        }

        Iterator<Map.Entry<String, Cue.Builder>> entries = cueBuilderMap.entrySet().iterator();

        // clean up the whitespace of each text cue and apply its region layout
        while (entries.hasNext()) {
            Map.Entry<String, Cue.Builder> entry = entries.next();
            GlyphMetrics metric = (GlyphMetrics) glyphMetrics.get(entry.getKey());

            metric = (GlyphMetrics) Preconditions.checkNotNull(metric);
            Cue.Builder cueBuilder = entry.getValue();
            SpannableStringBuilder stringBuilder = (SpannableStringBuilder)
                    Preconditions.checkNotNull(cueBuilder.text);

            // Each marker's range is deleted first, so the whitespace passes below also cover
            // spaces left around the removed text.
            Object[] markedSpans = stringBuilder.getSpans(0, stringBuilder.length(), SpanMarker.class);

            // remove all span markers
            for (int i = 0; i < markedSpans.length; ++i) {
                Object spanMarker = markedSpans[i];
                stringBuilder.replace(
                        stringBuilder.getSpanStart(spanMarker), stringBuilder.getSpanEnd(spanMarker), "");
            }

            // squash double spaces
            int startIndex;
            // Collapses each run of spaces to one space; for "  a   b", the pass at i=0 deletes
            // one extra space and the pass at i=2 deletes two, giving " a b".
            for (int i = 0; i < stringBuilder.length(); ++i) {
                // if there's only 1 consecutive space, it'll remain
                if (stringBuilder.charAt(i) == ' ') {
                    int endIndex = i + 1;

                    while (endIndex < stringBuilder.length() && stringBuilder.charAt(endIndex) == ' ')
                        ++endIndex;

                    // startIndex holds the count of spaces after the first one in the run, not a
                    // position.
                    startIndex = endIndex - (i + 1);
                    if (startIndex > 0) stringBuilder.delete(i, i + startIndex);
                }
            }

            // remove first space
            if (stringBuilder.length() > 0 && stringBuilder.charAt(0) == ' ')
                stringBuilder.delete(0, 1);

            // remove space after every newline
            for (int i = 0; i < stringBuilder.length() - 1; ++i) {
                // Runs are already a single space here, so deleting one character after each
                // newline is enough.
                if (stringBuilder.charAt(i) == '\n' && stringBuilder.charAt(i + 1) == ' ')
                    stringBuilder.delete(i + 1, i + 2);
            }

            // remove last space
            if (stringBuilder.length() > 0 && stringBuilder.charAt(stringBuilder.length() - 1) == ' ')
                stringBuilder.delete(stringBuilder.length() - 1, stringBuilder.length());

            // remove space before every newline
            for (int i = 0; i < stringBuilder.length() - 1; ++i) {
                if (stringBuilder.charAt(i) == ' ' && stringBuilder.charAt(i + 1) == '\n')
                    stringBuilder.delete(i, i + 1);
            }

            // remove last newline
            if (stringBuilder.length() > 0 && stringBuilder.charAt(stringBuilder.length() - 1) == '\n')
                stringBuilder.delete(stringBuilder.length() - 1, stringBuilder.length());

            cueBuilder.line = metric.line;
            cueBuilder.lineType = metric.lineType;
            cueBuilder.lineAnchor = metric.lineAnchor;
            cueBuilder.position = metric.position;
            cueBuilder.size = metric.width;
            cueBuilder.textSize = metric.textSize;
            cueBuilder.textSizeType = metric.textSizeType;
            cueBuilder.verticalType = metric.verticalType;
            finalCueBuilderList.add(cueBuilder.build());
        }

        return finalCueBuilderList;
    }

    @Override
    public final int size() {
        return startTimes.length;
    }

    @Override
    public final long idAt(int i) {
        return startTimes[i];
    }

    @Override
    public final int indexOfId(long timeUs) {
        // A search result at or beyond startTimes.length is reported as -1, meaning no event
        // index.
        int index = SearchUtils.binarySearchCeil(startTimes, timeUs, false);
        return index < startTimes.length ? index : -1;
    }
}
