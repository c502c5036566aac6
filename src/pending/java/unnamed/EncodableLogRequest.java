/*
 * Firebase encoder model whose only list property is encoded under the key logRequest.
 */
package unnamed;

import com.google.firebase.encoders.annotations.Encodable;

import java.util.List;

@Encodable
public abstract class EncodableLogRequest {
    @Encodable.Field(name = "logRequest")
    public abstract List<LogRequest> logRequest();
}
