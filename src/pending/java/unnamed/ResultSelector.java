/*
 * Kotlin function that picks a value from an event record by flag bits. Bit 256 returns the
 * primary field directly; otherwise bit 512 parses the secondary field with the owner's parser.
 * With neither bit set, it returns null.
 */
package unnamed;
import kotlin.jvm.functions.Function1;

public final class ResultSelector implements Function1 {
    public final ResultOwner owner;

    public ResultSelector(ResultOwner owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object it) {
        EventRecord it2 = (EventRecord) it;
        it2.getClass();
        KeyDataParser parser = this.owner.source.parser;
        parser.getClass();

        int flags = it2.flags;
        // 256 is tested first, so a record with both bits set returns the primary field.
        if ((flags & 256) == 256) {
            return it2.primary;
        }
        if ((flags & 512) == 512) {
            return parser.parse(it2.secondary);
        }
        return null;
    }
}
