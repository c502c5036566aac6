/*
 * Callback type that receives a Global through its single accept method.
 */
package unnamed;

import com.norlanor.Global;

public interface GlobalConsumer {
    void accept(Global global);
}
