/*
 * Opens the basic-info edit screen at its religion field, passing the profile's current religion
 * as an extra.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.norlanor.dorvalia.data.entity.myprofile.BaseInfos;
import com.norlanor.presenter.profileinput.EditBasicInfoActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReligionEditNavigator implements Function0 {
    public final Context context;
    public final BaseInfos baseInfo;

    public ReligionEditNavigator(Context context, BaseInfos baseInfos) {
        this.context = context;
        this.baseInfo = baseInfos;
    }

    @Override
    public final Object invoke() {
        int religion = this.baseInfo.getReligion();
        Integer boxedReligion = Integer.valueOf(religion);
        // Zero or below means no religion is chosen and is sent as a null extra: for example, 0
        // gives null and 3 gives 3.
        Integer religionOrNull = religion <= 0 ? null : boxedReligion;
        Context context = this.context;
        // Fails fast with NullPointerException when context is null, before the Intent is built.
        context.getClass();
        Intent intent = new Intent(context, EditBasicInfoActivity.class);
        intent.putExtra("start_destination", ProfileField.Religion);
        intent.putExtra("religion", religionOrNull);
        context.startActivity(intent);
        return Unit.INSTANCE;
    }
}
