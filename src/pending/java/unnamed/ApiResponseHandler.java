/*
 * Sorts a BaseModelV2 API response into exactly one ApiViewModel event. A 402 code posts the
 * message as an expired event. A successful response runs the optional onSuccess callback and then
 * posts the request code as a success event. Anything else posts the message as an error event.
 */
package unnamed;

import com.norlanor.dorvalia.data.entity.BaseModelV2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ApiResponseHandler implements Function1 {
    public ApiResponseHandler(ApiViewModel apiViewModel, Function0 onSuccess, int requestCode) {
        this.viewModel = apiViewModel;
        this.onSuccess = onSuccess;
        this.requestCode = requestCode;
    }

    @Override
    public final Object invoke(Object object) {
        BaseModelV2 response = (BaseModelV2)object;
        int code = response.getCode();
        // This check comes before the success check, so a 402 response is always treated as
        // expired, whatever isResponseSuccessful reports.
        if (code == 402) {
            this.viewModel.expiredEvent.postValue(response.getMessage());
        } else if (response.isResponseSuccessful()) {
            // A null callback is allowed; the success event is still posted, after the callback
            // when there is one.
            Function0 callback = this.onSuccess;
            if (callback != null) {
                callback.invoke();
            }
            this.viewModel.successEvent.postValue(this.requestCode);
        } else {
            this.viewModel.errorEvent.postValue(response.getMessage());
        }
        return Unit.INSTANCE;
    }

    public final ApiViewModel viewModel;
    public final Function0 onSuccess;
    public final int requestCode;
}
