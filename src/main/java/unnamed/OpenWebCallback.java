/*
 * Click callback for a free-pass item: each call logs the "other_profile_freepass" analytics event
 * through the stored logger, then builds a WebActivity intent for the pass URL and starts it with
 * the context captured at construction.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.norlanor.dorvalia.data.entity.profile.FreePass;
import com.norlanor.presenter.web.WebActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * For each FreePass, logs an event and opens link.url in WebActivity using the stored context.
 */
public final class OpenWebCallback implements Function1 {
    public final AnalyticsEventLogger profile;
    public final ProfileInput userInfo;
    public final Context context;

    public OpenWebCallback(AnalyticsEventLogger profile, ProfileInput userInfo, Context context) {
        this.profile = profile;
        this.userInfo = userInfo;
        this.context = context;
    }

    @Override
    public final Object invoke(Object p0) {
        // An argument that is not a FreePass throws ClassCastException here, before anything is
        // logged.
        FreePass link = (FreePass) p0;
        AnalyticsEventLogger logger = this.profile;
        Context context = this.context;
        AnalyticsEventLogger.logEvent(logger, "other_profile_freepass");
        Intent webOpenIntent = WebActivity.getWebOpenIntent(context, link.getUrl());
        // The context stored at construction starts the activity, so it must still be usable
        // whenever this callback fires.
        context.startActivity(webOpenIntent);
        return Unit.INSTANCE;
    }
}
