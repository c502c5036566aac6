/*
 * Function that holds a kind and two captured objects. Kind 0 handles a click on a choice user
 * row, and any other kind handles an ad-library error. For kind 0 the user's chat status decides
 * the outcome. "none" creates a chat through the holder's presenter and logs an analytics event.
 * "connected" or "invited" opens ChatActivity for that user. Any other status does nothing.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.norlanor.dorvalia.data.entity.choice.Choice;
import com.norlanor.presenter.chat.ChatActivity;
import com.tnkfactory.ad.TnkError;
import com.tnkfactory.ad.TnkResultListener;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.rxkotlin.DisposableKt;
import io.reactivex.rxkotlin.SubscribersKt;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ChoiceUserAction implements Function1 {
    /**
     * Selects the branch in invoke. user and context must have the types that branch casts them
     * to, or a ClassCastException follows.
     */
    public final int kind;
    public final Object user;
    public final Object context;

    public ChoiceUserAction(int kind0, Object user0, Object c) {
        kind = kind0;
        user = user0;
        context = c;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind_ = this.kind;
        Object user_ = this.user;
        Object context_ = this.context;
        switch (kind_) {
            case 0:
                Choice.User user1 = (Choice.User) user_;
                ChoiceUserViewHolder holder = (ChoiceUserViewHolder) context_;
                ((View) obj).getClass();
                String str = user1.getChatStatus();
                // String switch: the hash narrows the candidates and the equals calls confirm the
                // exact value. A status that only shares a hash with a known one therefore returns
                // Unit without acting.
                int hashCode = str.hashCode();
                if (hashCode != -579210487) {
                    if (hashCode == 3387192) {
                        if (str.equals("none")) {
                            // Creates the chat, then delivers the result on the main thread so the
                            // view-holder callbacks run there.
                            Single single = ((ChoiceUserPresenter) holder.presenterLazy.getValue()).makeChat(user1.getIdx())
                                    .observeOn(AndroidSchedulers.mainThread());
                            single.getClass();
                            // Following subscribeBy's parameter order, ViewHolderCallback receives
                            // errors and ChoiceChatCallback receives the success along with the
                            // holder and user. The subscription is added to a new
                            // CompositeDisposable.
                            DisposableKt.addTo(SubscribersKt.subscribeBy(single, new ViewHolderCallback(holder, 0),
                                    new ChoiceChatCallback(0, holder, user1)), new CompositeDisposable());

                            AnalyticsLogger.logEventName("choice_connect_chatopen_oneclick");
                        }
                        return Unit.INSTANCE;
                    }
                    // Reached for hash values other than the first. Only an exact "invited" falls
                    // through to opening the chat, and every other status returns here.
                    if (hashCode != 1960030843 || !str.equals("invited")) {
                        return Unit.INSTANCE;
                    }
                } else if (!str.equals("connected")) {
                    return Unit.INSTANCE;
                }
                Context viewContext = holder.context;
                int friendIdx = user1.getIdx();
                int marker = ChatActivity.classMarker;
                Thread.dumpStack();
                // Both "connected" and "invited" end here. The chat screen is started from the
                // holder's context with the user's idx under the friendIdx extra.
                Intent intent = new Intent(viewContext, ChatActivity.class);
                intent.putExtra("friendIdx", friendIdx);
                viewContext.startActivity(intent);
                return Unit.INSTANCE;
            default:
                BaseMo2Type baseMo2Type = (BaseMo2Type) user_;
                TnkResultListener tnkResultListener = (TnkResultListener) context_;
                // Any other kind passes the stored type, the listener and the incoming TnkError to
                // a static call and returns that call's result.
                return com.tnkfactory.ad.x.a(baseMo2Type, tnkResultListener, (TnkError) obj);
        }
    }
}
