/*
 * Deferred click action chosen by kind, returning Unit either way. Kind 0 opens
 * EditBasicInfoActivity at the company field with the current workplace filled in. Any other kind
 * hands a TogetherPost to a Function1 callback.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.norlanor.dorvalia.data.entity.myprofile.BaseInfos;
import com.norlanor.dorvalia.data.entity.together.TogetherPost;
import com.norlanor.presenter.profileinput.EditBasicInfoActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class WorkplaceClickAction implements Function0 {

    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * Unlike ResultDispatcher and the other dispatchers in this package, kind comes first here,
     * before target and argument.
     */
    public WorkplaceClickAction(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                Context context = (Context) target;
                BaseInfos baseInfos = (BaseInfos) argument;
                String workplace = baseInfos.getWorkplace();
                // Kind 0 needs a Context as target that can start activities. The workplace string
                // is passed as it is, so a null workplace is stored in the extra unchanged.
                Intent intent = new Intent(context, EditBasicInfoActivity.class);
                intent.putExtra("start_destination", ProfileField.Company);
                intent.putExtra("company", workplace);
                context.startActivity(intent);
                return Unit.INSTANCE;
            default:
                ((Function1) target).invoke((TogetherPost) argument);
                return Unit.INSTANCE;
        }
    }
}
