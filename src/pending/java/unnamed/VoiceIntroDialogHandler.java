package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.DorvaLia.R;
import com.norlanor.dorvalia.data.entity.voice.VoiceStatusEnum;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Shows the voice intro dialog for non-null text. It builds a VoiceDialog.Builder in INIT status
 * with bottom gravity and the text as content, and stores it on the fragment, replacing any
 * earlier builder. When the view model's cost is positive, it adds the candy price and a purchase
 * listener. If the builder has no dialog yet, it creates one and fills the title, content,
 * purchase row and click listeners from the builder. Every call restarts the entry animation and
 * shows the dialog.
 */
public final class VoiceIntroDialogHandler implements Function1 {

    public final VoiceListenFragment fragment;
    public final VoiceViewModel viewModel;

    public VoiceIntroDialogHandler(VoiceListenFragment fragment, VoiceViewModel viewModel) {
        this.fragment = fragment;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object value) {
        String text = (String) value;

        // Null text shows no dialog.
        if (text == null) {
            return Unit.INSTANCE;
        }

        VoiceListenFragment fragment = this.fragment;

        Context context = fragment.requireContext();
        VoiceDialog.Builder builder = new VoiceDialog.Builder(context);

        builder.status = VoiceStatusEnum.INIT;

        WindowManager.LayoutParams layoutParams = builder.layoutParams;

        // Gravity is set only if the builder's layout params exist.
        if (layoutParams != null) {
            layoutParams.gravity = Gravity.BOTTOM;
        }

        builder.content = text;

        VoiceMessageClickListener clickListener =
            new VoiceMessageClickListener(fragment, 1);

        builder.onVoiceClick = clickListener;

        // Stored before the cost check, which reads the builder back through fragment.dialogState.
        fragment.dialogState = builder;

        // A cost of zero or less leaves the builder's candy count and purchase listener as they
        // were.
        if (fragment.getViewModel().candyCost > 0) {
            VoiceDialog.Builder dialogBuilder = fragment.dialogState;

            if (dialogBuilder != null) {
                int amount = fragment.getViewModel().candyCost;
                ClickActionListener2 purchaseListener =
                    new ClickActionListener2(this.viewModel, 1);

                dialogBuilder.candyCount = amount;
                dialogBuilder.onPurchaseClick = purchaseListener;
            }
        }

        // Read from the fragment again, so this is the builder stored above.
        VoiceDialog.Builder dialogBuilder = fragment.dialogState;

        if (dialogBuilder != null) {
            Context dialogContext = dialogBuilder.context;

            VoiceDialog dialog = dialogBuilder.dialog;

            // Creation and view binding happen only while the builder has no dialog. Otherwise
            // control goes straight to the animation and show.
            if (dialog == null) {
                // -1 is MATCH_PARENT, so the dialog spans the full width.
                dialogBuilder.layoutParams.width = -1;

                dialog = new VoiceDialog(dialogContext);
                dialogBuilder.dialog = dialog;

                // requestWindowFeature must come before setContentView, or Android throws.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                dialog.setContentView(R.layout.dialog_voice_intro);
                dialog.getWindow().setAttributes(dialogBuilder.layoutParams);
                dialog.setCanceledOnTouchOutside(true);

                // A transparent window background leaves only the layout's own drawing visible.
                dialog.getWindow().setBackgroundDrawable(
                    new ColorDrawable(Color.TRANSPARENT)
                );

                View view = dialog.findViewById(R.id.dialog_voice_parent);
                dialogBuilder.parentView = view;

                dialogBuilder.initTitle =
                    (TextView) dialog.findViewById(R.id.text_init_title);

                dialogBuilder.registerVoice =
                    (TextView) dialog.findViewById(R.id.text_register_voice);

                dialogBuilder.purchaseLayout =
                    (LinearLayout) dialog.findViewById(R.id.layout_purchase_voice);

                dialogBuilder.initContent =
                    (TextView) dialog.findViewById(R.id.text_init_content);

                dialogBuilder.voiceCandy =
                    (TextView) dialog.findViewById(R.id.text_voice_candy);

                VoiceStatusEnum status = dialogBuilder.status;

                // Only the two blocked statuses use the register wording. This handler sets INIT,
                // so the plain title and subtitle apply here.
                boolean isRegisterStatus =
                    status == VoiceStatusEnum.BLINDED_BY_REPORTS
                        || status == VoiceStatusEnum.DELETED_BY_ADMIN;

                TextView title = dialogBuilder.initTitle;
                int titleRes = isRegisterStatus
                    ? R.string.voice_dialog_title_register
                    : R.string.voice_dialog_title;

                title.setText(dialogBuilder.context.getString(titleRes));

                String content = dialogBuilder.content;

                // The caller's text replaces the default subtitle. The null branch cannot be
                // reached from this handler, because it returns early on null text.
                if (content == null) {
                    TextView contentView = dialogBuilder.initContent;
                    int contentRes = isRegisterStatus
                        ? R.string.voice_dialog_expire_report
                        : R.string.voice_dialog_init_subtitle2;

                    contentView.setText(
                        dialogBuilder.context.getString(contentRes)
                    );
                } else {
                    dialogBuilder.initContent.setText(content);
                }

                // The row is hidden when candyCount is 0 or negative. With a count of 5, the row
                // is visible and shows "5".
                dialogBuilder.purchaseLayout.setVisibility(
                    dialogBuilder.candyCount <= 0 ? View.GONE : View.VISIBLE
                );

                VoiceMessageClickListener listener =
                    dialogBuilder.onVoiceClick;

                // Always true in this path, since the voice listener is set above. onPurchaseClick
                // is null when the cost was not positive, which leaves the purchase row without a
                // click action.
                if (listener != null) {
                    dialogBuilder.registerVoice.setOnClickListener(listener);
                    dialogBuilder.purchaseLayout.setOnClickListener(
                        dialogBuilder.onPurchaseClick
                    );
                }

                int candy = dialogBuilder.candyCount;
                if (candy > 0) {
                    dialogBuilder.voiceCandy.setText(
                        String.valueOf(candy)
                    );
                }

                dialogBuilder.dialog = dialog;
            }

            View parentView = dialogBuilder.parentView;

            // The animation restarts on every call, not only when the dialog is first created.
            if (parentView != null) {
                parentView.startAnimation(AnimationUtils.loadAnimation(
                    dialogContext,
                    R.anim.voice_dialog_animation
                ));
            }

            // Shows the builder's dialog, whether it was just created or already existed.
            dialogBuilder.dialog.show();
        }

        return Unit.INSTANCE;
    }
}
