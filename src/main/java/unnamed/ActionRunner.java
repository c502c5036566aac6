/*
 * Runs one of two parameterless actions picked by type, casting its stored untyped arguments back
 * on each call, and returns Unit from both.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.norlanor.presenter.myprofile.MyProfileActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionRunner implements Function0 {
    public ActionRunner(Object arg0, int type, Object arg1, Object arg2){
        this.type = type;
        this.arg0= arg0;
        this.arg1= arg1;
        this.arg2= arg2;
    }


    public final int type;

    public final Object arg0,arg1,arg2;

    @Override
    public final Object invoke() {
        Unit localModel= Unit.INSTANCE;
        // Type 0 needs arg0 as the analytics logger and arg1 as a Context and ignores arg2; any
        // other type needs a Function1, a ProfileInputField and a Function0, and a wrong type
        // throws ClassCastException.
        switch (type){
            case 0:{
                AnalyticsEventLogger logger=(AnalyticsEventLogger)(arg0);
                Context context=(Context)(arg1);
                AnalyticsEventLogger.Companion.logEvent(logger,"photo_swipe_restriction_add_photo");
                // The event is handed to the logger before the profile screen is started.
                context.startActivity(new Intent(context, MyProfileActivity.class));
                return localModel;
            }
            default:{
                Function1 onGenderSelected=(Function1)(arg0);
                ProfileInputField inputField=(ProfileInputField)(arg1);
                Function0 nextFocusAction=(Function0)(arg2);
                onGenderSelected.invoke(Gender.MALE);
                // The focus move runs only after the gender callback, and only for fields set to
                // advance automatically.
                if(inputField.isAutoNext()){
                    nextFocusAction.invoke();
                }
                return localModel;
            }
        }
    }
}
