/*
 * A single-method action whose body may throw an IOException.
 */
package unnamed;

import java.io.IOException;

public interface IoAction {

    void perform() throws IOException;
}
