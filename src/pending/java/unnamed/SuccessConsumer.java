/*
 * Handles a BaseModel response for a ProfileMediaView. It always clears requestPending first, even
 * for a failed response. Only a successful response marks the view's state saved and calls
 * update(true).
 */
package unnamed;

import com.norlanor.dorvalia.data.entity.BaseModel;

import io.reactivex.functions.Consumer;

public final class SuccessConsumer implements Consumer {
    public final ProfileMediaView owner;

    public SuccessConsumer(ProfileMediaView owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object obj) {
        BaseModel response = (BaseModel) obj;
        ProfileMediaView this_profileMediaView = this.owner;
        this_profileMediaView.requestPending.set(false);
        if (response.isSuccessful()) {
            this_profileMediaView.state.saved = true;
            this_profileMediaView.update(true);
        }
    }
}
