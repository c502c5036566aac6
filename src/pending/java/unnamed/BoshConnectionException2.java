/*
 * Exception built from a description string, which goes to the superclass constructor.
 */
package unnamed;

import com.kenai.jbosh.BOSHException;

public final class BoshConnectionException2 extends l1 {
    public BoshConnectionException2(String description) throws BOSHException {
        super(description);
    }
}
