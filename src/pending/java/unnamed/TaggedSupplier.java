/*
 * Kotlin no-argument function that returns a value chosen by tag. Tag 0 loads the popup rule
 * params. Tag 1 looks up a SourceProvider entry point from the context and returns its data source
 * factory. Tag 2 hands the writer to RealWebSocket and returns the result. Any other tag moves
 * focus from the sign-up profile input field to a focus anchor and returns Unit.
 */
package unnamed;

import android.content.Context;

import com.norlanor.presenter.signup.profile.SignUpProfileActivity;

import okhttp3.internal.ws.RealWebSocket;
import okhttp3.internal.ws.WebSocketWriter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TaggedSupplier implements Function0 {
    public final int tag;
    public final Object target;

    public TaggedSupplier(Object target, int tag) {
        this.tag = tag;
        this.target = target;
    }

    @Override
    public Object invoke() {
        switch (tag) {
            case 0: {
                PopupRuleSource pop = (PopupRuleSource) target;
                return PopupRuleSource.loadParams(pop);
            }
            case 1: {
                // Tag 1 needs the target to be a Context, because the entry point is looked up
                // from it.
                SourceProvider srcProv = EntryPointLookup.get((Context)target, SourceProvider.class);
                return srcProv.getDataSourceFactory();
            }
            case 2: {
                WebSocketWriter writer = (WebSocketWriter)target;
                return RealWebSocket.a(writer);
            }
            default: {
                SignUpProfileActivity origin = (SignUpProfileActivity)target;
                int state = SignUpProfileActivity.DEFAULT_STATE;
                origin.getBinding().inputField.clearFocus();
                origin.getBinding().focusAnchor.requestFocus();
                return Unit.INSTANCE;
            }
        }
    }
}
