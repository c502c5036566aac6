/*
 * Compose content for a chat room settings column: a cancel icon at the end, a text row that
 * toggles notifications, and a text row for leaving the room. Each click handler is kept in the
 * composer's remembered slots, so a recomposition reuses it instead of building a new one. The
 * dismiss and leave states and the notification state reach the handlers and the label through the
 * fields set by the constructor.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import com.norlanor.dorvalia.feature.cscenter.CSCenterActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ChatRoomSettingsContent implements Function3 {

	public final CSCenterActivity activity;

	public final ComposeSetter dismissState;

	public final ViewModelState notificationState;

	public final ComposeSetter leaveRoomState;

	public ChatRoomSettingsContent(CSCenterActivity cscenteractivity, ComposeSetter action2, ComposeSetter svmstate, ComposeSetter action) {
		this.activity = cscenteractivity;
		this.dismissState = action2;
		this.notificationState = svmstate;
		this.leaveRoomState = action;
	}

	@Override
	public final Object invoke(Object object, Object object2, Object object3) {
		ColumnScope $this$Column = (ColumnScope) object;
		Composer $composer = (Composer) object2;
		int $changed = (Integer) object3;
		int defaultValue = CSCenterActivity.DEFAULT_VALUE;
		$this$Column.getClass();
		// If the caller did not supply the scope's change state, the composer is asked, and 4
		// (changed) or 2 (unchanged) is recorded in the low bits.
		if (($changed & 0x6) == 0) {
			$changed |= $composer.changed($this$Column) ? 4 : 2;
		}
		// The first argument is false only when the masked bits equal the unchanged pattern 18.
		// When shouldExecute returns false, skipToGroupEnd keeps the previous output.
		if ($composer.shouldExecute(($changed & 0x13) != 18, $changed & 1)) {
			Modifier iconPadding = ModifierExtensions.padding($this$Column.align(Alignment.Companion.END), 0.0F, 16.0F, 16.0F, 0.0F, 9);
			ClickIndication indication = ClickIndications.create(6, false);
			// Remembered slots are read positionally, so the three rememberedValue calls must stay
			// in this order. The dismiss handler is built once, when its slot is still empty.
			Object dismissCallback = $composer.rememberedValue();
			ComposeSetter dismissState = this.dismissState;
			Object empty = Composer.Companion.getEmpty();
			if (dismissCallback == empty) {
				dismissCallback = new DismissAction(dismissState, 0);
				$composer.updateRememberedValue(dismissCallback);
			}
			Modifier iconModifier = ClickableUtils.clickableWithIndication(iconPadding, null, indication, false, null, (Function0) dismissCallback, 28);
			IntRecordDao.Icon(IconResources.painter(com.DorvaLia.R.drawable.ic_cancel, 0, $composer), "cancel", iconModifier, AppTheme.colors($composer).iconColor, $composer, 56, 0);
			Modifier.Companion companion = Modifier.Companion;
			Modifier toggleWidth = ModifierFactory.horizontalFillSize(companion, 1.0F);
			CSCenterActivity activity = this.activity;
			boolean activityChanged = $composer.changedInstance(activity);
			Object toggleCallback = $composer.rememberedValue();
			// Rebuilt whenever the activity instance changes, because the handler captures that
			// activity.
			if (activityChanged || toggleCallback == empty) {
				toggleCallback = new UiActionRunnable(1, activity, dismissState);
				$composer.updateRememberedValue(toggleCallback);
			}
			Modifier toggleModifier = ModifierExtensions.paddingAll(ClickableUtils.clickable(toggleWidth, false, null, (Function0) toggleCallback, 15), 16.0F);
			// Shows the action opposite to the current state: notification_off when notificationOn
			// is true, otherwise notification_on.
			String toggleText = AndroidUtils.stringResource($composer,
					((ChatUiState) this.notificationState.getValue()).notificationOn ? com.DorvaLia.R.string.notification_off
					: com.DorvaLia.R.string.notification_on);
			long textColor = AppTheme.colors($composer).textColor;
			TextRangeValue toggleStyle = AppTheme.typography($composer).body;
			StyledTextKt.StyledText(toggleText, toggleModifier, textColor, 0L, null, null, 0L, null, new TextAlignment(3), 0L, 0, false, 0, 0, null, toggleStyle, $composer, 0, 0, 130040);
			Modifier leaveWidth = ModifierFactory.horizontalFillSize(companion, 1.0F);
			Object leaveCallback = $composer.rememberedValue();
			// Built only on first composition, so it keeps the leave and dismiss states captured
			// at that time.
			if (leaveCallback == empty) {
				leaveCallback = new ResetFlagsAction(this.leaveRoomState, dismissState);
				$composer.updateRememberedValue(leaveCallback);
			}
			Modifier leaveModifier = ModifierExtensions.paddingAll(ClickableUtils.clickable(leaveWidth, false, null, (Function0) leaveCallback, 15), 16.0F);
			String leaveText = AndroidUtils.stringResource($composer, com.DorvaLia.R.string.leave_chat_room);
			long leaveColor = AppTheme.colors($composer).accentTextColor;
			TextRangeValue leaveStyle = AppTheme.typography($composer).body;
			StyledTextKt.StyledText(leaveText, leaveModifier, leaveColor, 0L, null, null, 0L, null, new TextAlignment(3), 0L, 0, false, 0, 0, null, leaveStyle, $composer, 0, 0, 130040);
		} else {
			$composer.skipToGroupEnd();
		}
		return Unit.INSTANCE;
	}
}
