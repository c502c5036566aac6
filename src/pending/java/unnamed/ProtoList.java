/*
 * A List that adds indexed value access, its item list, a copy and ByteString output.
 */
package unnamed;

import java.util.List;

public interface ProtoList extends List {
    Object getValueAt(int index);

    List<?> getItems();

    ProtoList copy();

    void writeTo(com.google.protobuf.ByteString stream);
}
