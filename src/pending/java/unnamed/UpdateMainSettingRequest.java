/*
 * Turns a string input into a main-setting update on the view model's MainService, sending the
 * global token, the view model's setting id, the captured settings map as JSON, the category and
 * the input.
 */
package unnamed;

import com.google.gson.Gson;
import com.norlanor.Global;

import java.util.Map;
import kotlin.jvm.functions.Function1;

public final class UpdateMainSettingRequest implements Function1 {
    public final MainViewModel viewModel;
    public final Map settings;
    public final String category;

    public UpdateMainSettingRequest(MainViewModel viewModel, Map settings, String category) {
        this.viewModel = viewModel;
        this.settings = settings;
        this.category = category;
    }

    @Override
    public final Object invoke(Object obj) {
        String input = (String) obj;
        MainViewModel viewModel = this.viewModel;
        MainService service = viewModel.mainService;
        // The token is read from the global instance at each invoke, so a changed token is used by
        // the next call.
        Object token = Global.Companion.getInstance().token.getValue();
        // The value from updateMainSetting is returned unchanged as this function's result.
        return service.updateMainSetting((String) token, viewModel.settingId, new Gson().toJson(settings).toString(), this.category, input);
    }
}
