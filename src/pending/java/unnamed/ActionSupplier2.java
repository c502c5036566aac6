/*
 * Deferred action whose behaviour depends on classId. Kind 0 pushes the fragment's current
 * location permission to its view model and returns Unit. Any other value builds a chat room list
 * adapter for the activity, wired with references that call its openChatRoom and loadChatList
 * methods.
 */
package unnamed;

import com.norlanor.presenter.chat_list.ChatListActivity;
import com.norlanor.presenter.chat_list.ChatListActivity$OpenChatRoomReference;
import com.norlanor.presenter.chat_list.ChatListActivity$LoadChatListReference;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionSupplier2 implements Function0 {
    public final int classId;
    public final Object target;

    public ActionSupplier2(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.classId;
        Object obj = this.target;
        switch (i) {
            case 0:
                PeopleAroundBaseFragment peopleAroundBaseFragment = (PeopleAroundBaseFragment) obj;
                peopleAroundBaseFragment.getViewModel().updateLocationPermission(peopleAroundBaseFragment.hasLocationPermission());
                return Unit.INSTANCE;
            default:
                ChatListActivity chatListActivity = (ChatListActivity) obj;
                int i2 = ChatListActivity.CLASS_INIT;
                // The adapter receives callables bound to this activity, so opening a room or
                // reloading the list runs on the activity that created it.
                return new ChatRoomListAdapter(chatListActivity, new ChatListActivity$OpenChatRoomReference(1, chatListActivity, ChatListActivity.class, "openChatRoom", "openChatRoom(Lcom/norlanor/dorvalia/data/entity/chat/ChatRoomInfo;)V", 0), new ChatListActivity$LoadChatListReference(0, chatListActivity, ChatListActivity.class, "loadChatList", "loadChatList()V", 0));
        }
    }
}
