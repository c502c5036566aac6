/*
 * A MeasureWidget subtype with no behaviour of its own; it only passes its host to the superclass.
 */
package unnamed;

public final class RetainedStateAdapter extends MeasureWidget {
    public RetainedStateAdapter(WidgetHost widgetHost) {
        super(widgetHost);
    }
}
