package unnamed;

import java.util.Locale;

/** A reward amount with digit grouping and the stored number of decimals (none when none is stored). */
public final class PriceFormatter {
    public static String format(int decimals, double value) {
        return String.format(Locale.KOREA, "%,." + Math.max(decimals, 0) + "f", value);
    }
}
