/*
 * Packs three one-argument callbacks into one Function1, chosen by kind, each acting on target and
 * returning Unit.INSTANCE. Kind 0 clears a Flag when an InputState holds text. Kind 1 tells a
 * ChatListPresenter the CHAT tab was picked. Any other kind marks a TodayCardMainViewModel as
 * having started loading.
 */
package unnamed;

import com.norlanor.presenter.chat_list.ChatListPresenter;
import com.norlanor.presenter.chat_list.ChatListScreen;

import io.reactivex.disposables.Disposable;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ChatActionFunction implements Function1 {
    public final int kind;
    public final Object target;

    public ChatActionFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object param) {
        int zeroKind = this.kind;
        Object localObj = target;

        Unit isCompleted;

        switch (zeroKind) {

            case 0 : {
                // target and param must have the types this kind expects, or the casts throw
                // ClassCastException.
                Flag hasFlag = (Flag) localObj;
                InputState stateData = (InputState) param;

                // Only non-empty text sets the flag to false; empty text leaves it as it was.
                if (stateData.textFieldState.value.annotatedString.text.length() > 0)
                    hasFlag.value = false;

                isCompleted = Unit.INSTANCE;
                return isCompleted;
            }

            case 1: {
                ChatListPresenter presenter = (ChatListPresenter) localObj;
                ChatListScreen.Tab state = (ChatListScreen.Tab) param;

                // Throws NullPointerException for a null tab before the comparison.
                state.getClass();

                if (state == ChatListScreen.Tab.CHAT)
                    presenter.onChatTabSelected();

                isCompleted = Unit.INSTANCE;
                return isCompleted;
            }

            default : {
                TodayCardMainViewModel newViewModel = (TodayCardMainViewModel) localObj;
                Disposable disposable = (Disposable) param;

                newViewModel.loadStarted.set(true);

                isCompleted = Unit.INSTANCE;
                return isCompleted;
            }
        }
    }
}
