/*
 * Reads the item children of the current XML element into the parallel arrays stateSpecs and
 * items, one entry per item, with count marking how many slots are filled. For each item the
 * attribute at index 0 of ThemeAttrIds.stateListSizeChange becomes a pixel or fraction Dimension,
 * and every other attribute except widthChange becomes a state id, positive when true and negative
 * when false. The arrays grow by ten slots when full, so both must be non-null before parse runs.
 * defaultSet ends up as the last item with an empty state set, or the first item if none has one.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.TypedValue;

import com.DorvaLia.R;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

/**
 * Parses the items of a state list whose entries carry a dimension value.
 */
public final class StateListParser {

    private static final int CAPACITY_INCREMENT = 10;

    public StateItem defaultSet;

    public int count;
    public int[][] stateSpecs;
    public StateItem[] items;

    public final void parse(Context context, XmlResourceParser parser,
            AttributeSet inflateAttributes, Resources.Theme theme)
            throws XmlPullParserException, IOException {
        // Items are only the direct children, one level below the element the parser stood on when
        // parse was called.
        int innerDepth = parser.getDepth() + 1;
        int eventType;
        while (true) {
            eventType = parser.next();
            // Event 1 is END_DOCUMENT in XmlPullParser, which also ends the loop.
            if (eventType != 1) {
                int depth = parser.getDepth();
                // An END_TAG (3) above the item level means the enclosing element has closed, so
                // parsing stops there.
                if (depth < innerDepth && eventType == 3) {
                    return;
                }
                // Only START_TAG (2) events named item count; anything nested deeper is skipped by
                // the depth check.
                if (eventType == 2 && depth <= innerDepth && parser.getName()
                        .equals("item")) {

                    Dimension dimension = null;

                    Resources resources = context.getResources();
                    final int[] androidStyles = ThemeAttrIds.stateListSizeChange;
                    // Without a theme, attributes come from plain resources, so theme attribute
                    // references are not resolved.
                    TypedArray a =
                            null == theme ? resources.obtainAttributes(inflateAttributes,
                                    androidStyles)
                                    : theme.obtainStyledAttributes(inflateAttributes, androidStyles,
                                            0, 0);

                    // A missing value, or one that is neither a dimension nor a fraction, leaves
                    // dimension null.
                    TypedValue dimensionTypedValue = a.peekValue(0);
                    if (dimensionTypedValue != null) {
                        if (dimensionTypedValue.type == TypedValue.TYPE_DIMENSION) {
                            // The size is rounded to whole pixels for the current display metrics,
                            // for example 8dp at density 2 gives 16.
                            dimension = new Dimension(DimensionUnit.PIXELS,
                                    TypedValue.complexToDimensionPixelSize(dimensionTypedValue.data,
                                            a.getResources()
                                                    .getDisplayMetrics()));
                        } else if (dimensionTypedValue.type == TypedValue.TYPE_FRACTION) {
                            // Base and parent base are both 1, so 50% and 50%p both yield 0.5.
                            dimension = new Dimension(DimensionUnit.PERCENT,
                                    dimensionTypedValue.getFraction(1, 1));
                        }
                    }
                    // The TypedArray goes back to its pool here and must not be read afterward.
                    a.recycle();

                    int j = 0;
                    final int numStateSpecs = inflateAttributes.getAttributeCount();
                    final int[] states = new int[numStateSpecs];
                    // Example: state_pressed true, widthChange, and state_enabled false give
                    // states {pressed, -enabled} with j of 2, leaving one slot unused.
                    for (int i = 0; i < numStateSpecs; i++) {
                        final int stateResId = inflateAttributes.getAttributeNameResource(i);
                        if (stateResId == R.attr.widthChange) {
                            // The width attribute itself is not part of the state set
                            continue;
                        }
                        if (inflateAttributes.getAttributeBooleanValue(i, false)) {
                            states[j++] = stateResId;
                        } else {
                            states[j++] = -stateResId;
                        }
                    }
                    // Only the first j entries are kept, dropping the slots left over by skipped
                    // attributes.
                    int[] trimmedStates = StateSet.trimStateSet(states, j);

                    final StateItem stateItem = new StateItem();
                    stateItem.dimension = dimension;
                    // The first item always becomes the default, and any later item with no states
                    // replaces it.
                    if (count == 0 || trimmedStates.length == 0) {
                        defaultSet = stateItem;
                    }

                    // With count 10 and capacity 10 both arrays are copied into new ones of length
                    // 20; they grow together so they stay parallel.
                    if (count >= stateSpecs.length) {
                        final int[][] nsp = new int[count + CAPACITY_INCREMENT][];
                        System.arraycopy(stateSpecs, 0, nsp, 0, count);
                        stateSpecs = nsp;

                        final StateItem[] nci = new StateItem[count + CAPACITY_INCREMENT];
                        System.arraycopy(items, 0, nci, 0, count);
                        items = nci;
                    }

                    // stateSpecs[i] holds the states that select items[i].
                    stateSpecs[count] = trimmedStates;
                    items[count] = stateItem;
                    count++;
                }
            } else {
                return;
            }
        }
    }

    /**
     * PERCENT values are fractions such as 0.5; PIXELS values are whole pixel sizes stored as
     * float.
     */
    public enum DimensionUnit {
        PERCENT, PIXELS
    }

    public static final class Dimension {

        public final DimensionUnit unit;

        public final float value;

        public Dimension(DimensionUnit unit, float value) {
            this.unit = unit;
            this.value = value;
        }
    }

    /**
     * dimension stays null when the item had no usable size attribute.
     */
    public static final class StateItem {

        public Dimension dimension;
    }
}
