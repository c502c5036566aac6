package unnamed;

import android.content.Context;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ViewActionHandler3 implements Function1 {
    public final int classId;
    public final Object target;

    public ViewActionHandler3(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        // classId 0 is a Context with a View (the profile status's ID verification); the other
        // classIds wait in ViewActionHandler3Parts.
        switch (this.classId) {
            case 0:
                Context context = (Context) this.target;
                View view = (View) obj;
                // A null view throws NullPointerException here, before any modal is built.
                view.getClass();
                DorvaLiaModal dorvaLiaModal = new DorvaLiaModal(context);
                dorvaLiaModal.setIcon(com.DorvaLia.R.drawable.ic_verification_id_60dp);
                dorvaLiaModal.setTitleRes(com.DorvaLia.R.string.my_profile_id_verification_title);
                dorvaLiaModal.setMessageRes(com.DorvaLia.R.string.my_profile_id_verification_description);
                dorvaLiaModal.setThirdButtonRes(com.DorvaLia.R.string.common_confirm, new WorkplacePageOpener(context, 1));
                DorvaLiaModal.setFirstButtonRes(dorvaLiaModal, com.DorvaLia.R.string.common_cancel);
                dorvaLiaModal.show();
                return Unit.INSTANCE;
            default:
                // ClassIds 1 and up were other lambdas (a landing fragment's message, a Compose
                // content host) merged into this handler; nothing in the cycle creates them, so they
                // wait in ViewActionHandler3Parts.
                return Unit.INSTANCE;
        }
    }
}
