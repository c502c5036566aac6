/*
 * Mutable holder that pairs a visibility flag with a text string, both as public fields.
 */
package unnamed;

public final class LabelState {

    public boolean visible;
    public String text;
}
