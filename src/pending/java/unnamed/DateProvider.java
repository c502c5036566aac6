/*
 * Function0 that returns DateConverter.convert applied to the source's current value, reading it
 * again on every call.
 */
package unnamed;
import kotlin.jvm.functions.Function0;

public final class DateProvider implements Function0 {

    public final DateSource source;

    public DateProvider(DateSource source) {
        this.source = source;
    }

    @Override
    public final Object invoke() {
        return DateConverter.convert(this.source.value);
    }
}
