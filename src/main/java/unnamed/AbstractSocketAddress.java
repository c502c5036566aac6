/*
 * Abstract SocketAddress base that only fixes the serialization version id.
 */
package unnamed;

import java.net.SocketAddress;

public abstract class AbstractSocketAddress extends SocketAddress {
  private static final long serialVersionUID = 0L;
}
