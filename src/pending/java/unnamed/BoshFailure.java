/*
 * Failure exception that only passes its message to BaseBoshException's constructor.
 */
package unnamed;

import com.kenai.jbosh.BOSHException;

public final class BoshFailure extends BaseBoshException {
    public BoshFailure(String str) throws BOSHException {
        super(str);
    }
}
