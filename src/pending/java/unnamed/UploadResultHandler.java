/*
 * A one-argument callback with three modes: mode 0 ignores its item and calls onSuccess, mode 1 is
 * a predicate that accepts a string not among the excluded values, and any other mode handles an
 * upload failure.
 */
package unnamed;

import com.norlanor.dorvalia.data.entity.BaseModelV2;
import com.norlanor.presenter.sologram.upload.SologramUploadActivity;

import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class UploadResultHandler implements Function1 {
    public final int mode;
    public final Object arg;

    public UploadResultHandler(Object obj, int i) {
        this.mode = i;
        this.arg = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.mode;
        Object obj2 = this.arg;
        switch (i) {
            case 0:
                SuccessCallback onSuccess = (SuccessCallback) obj2;
                ExpiryItem item = (ExpiryItem) obj;
                onSuccess.invoke();
                return Unit.INSTANCE;
            case 1:
                ExcludedValues this$0 = (ExcludedValues) obj2;
                String it = (String) obj;
                // With values [a, b], "c" gives true and "a" gives false.
                return Boolean.valueOf(!this$0.getValues().contains(it));
            default:
                SologramUploadActivity this$02 = (SologramUploadActivity) obj2;
                Throwable it2 = (Throwable) obj;
                AtomicBoolean atomicBoolean = SologramUploadActivity.uploadFlag;
                SologramUploadBinding binding = this$02.binding;
                if (binding != null) {
                    // 8 is View.GONE, so the loading indicator is hidden before the failure is
                    // handed to ResponseUtils.
                    binding.loadingView.setVisibility(8);
                    new BaseModelV2<>();
                    return ResponseUtils.handleFailURL(it2, BaseModelV2.class);
                }
                // Reached only while binding is still null; throws instead of returning.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}
