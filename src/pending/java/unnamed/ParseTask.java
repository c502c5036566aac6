/*
 * Runnable that turns the accumulated text into a string, parses it into an Owner and passes that
 * to the handler with true.
 */
package unnamed;

public final class ParseTask implements Runnable {
    public final ParseResultHandler output;
    public final StringBuilder text;

    public ParseTask(ParseResultHandler output, StringBuilder text) {
        this.output = output;
        this.text = text;
    }

    @Override
    public final void run() {
        String str = this.text.toString();
        Owner info = Owner.Companion.parse(str);
        output.onResult(info, true);
    }
}
