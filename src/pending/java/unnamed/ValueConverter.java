/*
 * Applies one of three conversions chosen by kind. 0 returns a Long after a null check by
 * unboxing, 1 extracts a Choice.Recommend from a BaseModelV2, and any other kind tells whether a
 * Character is a minus sign.
 */
package unnamed;

import com.norlanor.dorvalia.data.entity.BaseModelV2;
import com.norlanor.dorvalia.data.entity.choice.Choice;
import kotlin.jvm.functions.Function1;

public final class ValueConverter implements Function1 {
    public final int kind;

    public ValueConverter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object input) {
        Object result;

        switch (this.kind) {
            case 0: {
                Long value = (Long) input;
                // Unboxing throws NullPointerException on null.
                value.longValue();
                result = value;
                break;
            }
            case 1: {
                BaseModelV2 model = (BaseModelV2) input;
                // A null model throws here, before getData is called.
                model.getClass();
                // The cast throws ClassCastException if data is present but is not a
                // Choice.Recommend.
                Choice.Recommend data = (Choice.Recommend) model.getData();
                // Missing data goes to IllegalState.report, and null is then returned.
                if (data == null) {
                    String message = "data is null";
                    IllegalState.report(message);
                    data = null;
                }
                result = data;
                break;
            }
            default: {
                // Unboxing throws on null input. For example, '-' gives true and 'a' gives false.
                char letter = (Character) input;
                result = letter == '-';
            }
        }
        return result;
    }
}
