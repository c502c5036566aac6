package unnamed;

import com.kenai.jbosh.BOSHException;

public final class BoshException extends BaseBoshException {

    /**
     * Create an instance with a specified message.
     *
     * @param message error message text
     */
    public BoshException(final String message) throws BOSHException {
            // Passes only the message to the base exception and adds no state of its own.
            super(message);
        }
}
