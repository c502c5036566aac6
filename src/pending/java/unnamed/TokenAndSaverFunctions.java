/*
 * Two Function2 adapters chosen by mode. Mode 0 turns a token-or-error callback into a single
 * RxJava emission. Any other mode wraps a list saver and checks that the scope can save each item
 * that saver returns.
 */
package unnamed;

import com.kakao.sdk.auth.model.OAuthToken;

import io.reactivex.SingleEmitter;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class TokenAndSaverFunctions implements Function2 {
    public final int mode;
    public final Object target;

    public TokenAndSaverFunctions(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 0:
                SingleEmitter singleEmitter = (SingleEmitter) target;
                OAuthToken oAuthToken = (OAuthToken) first;
                Throwable error = (Throwable) second;
                // An error wins over a token; when both are null nothing is emitted and the Single
                // stays pending.
                if (error != null) {
                    singleEmitter.onError(error);
                } else if (oAuthToken != null) {
                    singleEmitter.onSuccess(oAuthToken.getAccessToken());
                }
                return Unit.INSTANCE;
            default:
                Function2 saver = (Function2) target;
                StateSaverScope saverScope = (StateSaverScope) first;
                List list = (List) saver.invoke(saverScope, second);
                int size = list.size();
                for (int index = 0; index < size; index++) {
                    Object item = list.get(index);
                    boolean z = true;
                    // Null items always pass. A non-null item the scope can't save throws
                    // IllegalArgumentException naming its index, for example index 2 in a
                    // three-item list.
                    if (item != null && !saverScope.canSave(item)) {
                        z = false;
                    }
                    if (!z) {
                        throw new IllegalArgumentException(("item at index " + index + " can't be saved: " + item).toString());
                    }
                }
                // An empty list yields null rather than an empty copy; otherwise a new ArrayList
                // holds the same items, so [a, null] comes back as a fresh two-item list.
                return list.isEmpty() ? null : new ArrayList(list);
        }
    }
}
