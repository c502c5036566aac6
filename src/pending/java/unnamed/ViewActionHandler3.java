package unnamed;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.norlanor.presenter.main.component.ProfileStatusView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ViewActionHandler3 implements Function1 {
    public final int classId;
    public final Object target;

    public ViewActionHandler3(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        // classId picks the types. 0 is a Context with a View, 1 an ExecuteMainLandingFragment
        // with a String, any other a ContentHost with an item.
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
                dorvaLiaModal.setThirdButtonRes(com.DorvaLia.R.string.common_confirm, new ContextClickAction(context, 1));
                DorvaLiaModal.setDefaultFirstButton(dorvaLiaModal, com.DorvaLia.R.string.common_cancel);
                dorvaLiaModal.show();
                return Unit.INSTANCE;
            case 1:
                Fragment fragment = (ExecuteMainLandingFragment) this.target;
                String str2 = (String) obj;
                // A null message shows no dialog and returns normally.
                if (str2 == null) {
                    return Unit.INSTANCE;
                }
                DialogHelper.Companion.instance.showConfirmDialog(fragment.requireContext(), str2, "확인", new FragmentConfirmAction(fragment, 1));
                return Unit.INSTANCE;
            default:
                ContentHost contentHost = (ContentHost) this.target;
                // Binds the passed item to the host, with both int arguments 0.
                ContentHost.Item.bind((ContentHost.Item) obj, contentHost, 0, 0);
                return Unit.INSTANCE;
        }
    }
}
