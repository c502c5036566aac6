/*
 * Builds and shows the bottom sheet for answering a together post with a message. invoke takes the
 * post and reads three values from the current host state: the profile image, the per-send point
 * cost and the free send count. It then inflates the sheet layout, wires the clear, cancel and
 * send buttons, and opens the sheet expanded with the message field focused. The send button's
 * suffix, icon and main text depend on the cost and free count. Its click listener receives the
 * fragment, post, binding and dialog.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.widget.EditText;

import com.norlanor.dorvalia.data.entity.together.Points;
import com.norlanor.dorvalia.data.entity.together.TogetherPost;
import com.dorvalia.designsystem.component.DorvaLiaButton;

import de.hdodenhof.circleimageview.CircleImageView;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class TogetherSendBottomSheet implements Function1 {
    public final TogetherFragment fragment;

    /**
     * Read on every invoke, so each opened sheet reflects the state at that moment.
     */
    public final State<TogetherState> stateHolder;

    public TogetherSendBottomSheet(TogetherFragment togetherFragment, State<TogetherState> hostState) {
        this.fragment = togetherFragment;
        this.stateHolder = hostState;
    }

    @Override
    public final Object invoke(Object obj) {
        TogetherPost togetherPost = (TogetherPost) obj;
        State<TogetherState> viewModelState = this.stateHolder;
        String togetherProfileImage = viewModelState.getValue().getUiData().getProfileImage();
        Points points = viewModelState.getValue().getUiData().getUser().getPoints();
        // A user with no Points object is charged a default cost of 10.
        int sendCost = points != null ? points.getSend() : 10;
        Integer freeTogetherSendCount = viewModelState.getValue().getUiData().getUser().getFreeTogetherSendCount();
        // A missing free count is treated as zero free sends.
        int freeCount = freeTogetherSendCount != null ? freeTogetherSendCount.intValue() : 0;
        TogetherFragment togetherFragment = this.fragment;
        // requireContext throws IllegalStateException if the fragment is not attached, so invoke
        // must run while it is attached.
        com.google.android.material.bottomsheet.BottomSheetDialog newBottomSheet = new com.google.android.material.bottomsheet.BottomSheetDialog(togetherFragment.requireContext(), com.DorvaLia.R.style.Base_Theme_DorvaLia_BottomSheet);
        ProfileMessageInterestBottomSheetBinding binding = ProfileMessageInterestBottomSheetBinding.inflate(LayoutInflater.from(newBottomSheet.getContext()));
        EditText editText = binding.editMessage;
        DorvaLiaButton dorvaLiaButton = binding.buttonLike;
        newBottomSheet.setContentView(binding.getRoot());
        CircleImageView circleImageView = binding.imageProfile;
        // Stays null and serves below as the no-icon value for the send button.
        Drawable drawable = null;
        PlayGroundRowHelpersKt.loadImageWithDefaults(circleImageView, togetherProfileImage, null);
        binding.buttonClear.setOnClickListener(new MessageClearListener(binding, 0));
        binding.buttonCancel.setOnClickListener(new ClickNavigationListener(newBottomSheet, 1));
        binding.textTitle.setText("메시지를 더하면\n같이 할래요 수락률이 2배 높아져요!");
        // the candy cost is shown only when no free sends are left
        boolean showCost = sendCost > 0 && freeCount <= 0;
        // Example: cost 10 with 0 free sends shows suffix "10" and the candy icon. Cost 10 with 2
        // free sends shows no suffix and no icon, and the main text switches to the free-send
        // label containing 2.
        dorvaLiaButton.setTapSuffixText(showCost ? String.valueOf(sendCost) : "");
        dorvaLiaButton.setTapEndIconDrawable(showCost ? newBottomSheet.getContext().getDrawable(com.DorvaLia.R.drawable.ic_candy) : drawable);
        dorvaLiaButton.setTapMainText(freeCount > 0 ? "같이 할래요 무료 " + freeCount + "회 남음" : "같이 할래요 보내기");
        dorvaLiaButton.setOnClickListener(new SendLikeClickListener(togetherFragment, togetherPost, binding, newBottomSheet));
        // The behavior is configured before show, so the sheet opens fully expanded and can be
        // swiped away.
        newBottomSheet.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        newBottomSheet.getBehavior().setSkipCollapsed(false);
        newBottomSheet.getBehavior().setHideable(true);
        editText.requestFocus();
        editText.addTextChangedListener(new ClearButtonWatcher(binding));
        newBottomSheet.show();
        return Unit.INSTANCE;
    }
}
