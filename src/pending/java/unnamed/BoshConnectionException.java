/*
 * A BaseBoshException subtype that only hands its detail message to the superclass constructor.
 */
package unnamed;

import com.kenai.jbosh.BOSHException;

public final class BoshConnectionException extends BaseBoshException {
    public BoshConnectionException(final String detailMessage) throws BOSHException {
        super(detailMessage);
    }
}
