/*
 * Turns a StringPair into "key: label" text; any other input fails the cast.
 */
package unnamed;

import com.google.common.base.Function;

public final class EntryLabelFunction implements Function {

    @Override
    public final Object apply(Object input) {
        StringPair pair = (StringPair) input;
        return pair.key + ": " + pair.label;
    }
}
