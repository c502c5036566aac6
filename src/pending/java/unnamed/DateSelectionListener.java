/*
 * Adapts a ValueCallback to a SelectionHandler by casting each value to LocalDate, forwarding it,
 * and returning null.
 */
package unnamed;

import java.time.LocalDate;

public final class DateSelectionListener implements ValueCallback {
    public final SelectionHandler onDateSelected;

    public DateSelectionListener(SelectionHandler onDateSelected) {
        this.onDateSelected = onDateSelected;
    }

    @Override
    public final Object onValueChanged (Object value) {
        // A value of any other type throws ClassCastException, while null passes the cast and is
        // forwarded.
        LocalDate selection = (LocalDate) value;

        this.onDateSelected.invoke(selection);

        return null;
    }
}
