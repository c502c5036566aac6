/*
 * Callback reporting either error strings or a successful result list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public interface ListResultCallback {
    void onError(List<String> list);

    void onSuccess(ArrayList arrayList);
}
