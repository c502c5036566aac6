/*
 * Click callback for a people-around item. If the shared Ref holds a coroutine Job, that Job is
 * cancelled first. The bound position and user are then reported to a two-argument callback, and
 * Unit is returned; the item passed to invoke is ignored.
 */
package unnamed;

import com.norlanor.dorvalia.data.entity.peoplearound.PeopleAroundEntity;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlin.Unit;
import kotlinx.coroutines.Job;

public final class PeopleAroundClickHandler implements Function1 {
    public final Function2 callback;
    /**
     * The Ref's element is read at click time, not at construction, so a Job stored after this
     * handler was built is still cancelled.
     */
    public final Ref.ObjectRef holder;
    public final int position;
    public final PeopleAroundEntity.User user;

    public PeopleAroundClickHandler(Ref.ObjectRef holder, Function2 callback, int position, PeopleAroundEntity.User user) {
        this.holder = holder;
        this.callback = callback;
        this.position = position;
        this.user = user;
    }

    @Override
    public final Object invoke(Object item) {
        // Cancel the pending task, if any, before reporting the clicked user.
        Job pending = (Job) holder.element;
        if (pending != null) {
            pending.cancel(null);
        }
        callback.invoke(position, user);
        return Unit.INSTANCE;

    }
}
