/*
 * Contract for a handler that receives an FcmService instance through its single dispatch method.
 */
package unnamed;

import com.norlanor.firebase.service.FcmService;

public interface FcmServiceHandler {
    void dispatch(FcmService service);
}
