/*
 * Builds the basic-info section of a profile editing screen from Compose rows.
 * ProfileBasicInfoForm stacks one ProfileCaptionRow per profile field, and each row holds a
 * LockableSelectField that shows that field's value from BaseInfos. A row is flagged as missing
 * when its key appears in emptyKeys. Editable rows pass taps to an edit function that receives the
 * context and the whole BaseInfos. The gender and age rows are never editable; when one of them is
 * missing, it shows an underlined link that opens the CS center with authProvider.
 */
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.DorvaLia.R
import com.norlanor.dorvalia.data.entity.myprofile.BaseInfos

/**
 * Lays out a fixed 68 dp caption, then a clickable area that fills the rest of the width. When
 * editable is false, clicks are disabled, so onClick never fires and no chevron is drawn. The
 * caller's content sits in the trailing slot, followed by optional status icons at the right end.
 */
@Composable
fun ProfileCaptionRow(
    title: String,
    modifier: Modifier = Modifier,
    height: Dp = 48.dp,
    emptyValue: Boolean = false,
    editable: Boolean = true,
    value: String = "",
    onClick: () -> Unit = {},
    trailing: @Composable RowScope.() -> Unit
) {
    // The context is read during composition because openCsCenter runs later inside a click
    // lambda, where LocalContext cannot be read.
    val context = LocalContext.current
    Row(
        modifier = modifier.height(height),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title, modifier = Modifier.width(68.dp),
            color = MaterialTheme.colors.textSecondary,
            style = MaterialTheme.typography.captionLarge1
        )
        // The clickable modifier comes before the padding, so the 16 dp horizontal padding is
        // inside the touch target.
        Row(
            modifier = Modifier.fillMaxWidth().clickable(enabled = editable, onClick = onClick)
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.End),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the trailing content all the width left after the link and icons,
            // aligned toward the end; the 12 dp end padding keeps it apart from them.
            Row(
                modifier = Modifier.weight(1f).padding(end = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.End),
                verticalAlignment = Alignment.CenterVertically
            ) {
                trailing()
            }
            // a missing value that cannot be edited here links to the CS center
            if (emptyValue && !editable && value.isNotEmpty()) {
                // The link text reuses the CS center app bar title string.
                val caution = stringResource(R.string.cscenter_appbar_title)
                Text(
                    text = caution,
                    modifier = Modifier.clickable { openCsCenter(context, value) },
                    color = MaterialTheme.colors.alert,
                    textDecoration = TextDecoration.Underline,
                    style = MaterialTheme.typography.caption1
                )
            }
            // The caution icon depends only on emptyValue, so a missing locked row shows both the
            // link and the icon. Because padding comes before background, the 24 dp icon box draws
            // a filled circle 17 dp wide.
            if (emptyValue) {
                // Adding the title to the description gives each row's icon a distinct label.
                Icon(
                    painter = painterResource(R.drawable.ic_profile_caution),
                    contentDescription = "caution_$title",
                    modifier = Modifier.size(24.dp).padding(3.5.dp)
                        .background(MaterialTheme.colors.alert, CircleShape),
                    tint = MaterialTheme.colors.normalHighlight
                )
            }
            // The chevron appears under the same flag that enables the row's clickable, so only
            // tappable rows show it.
            if (editable) {
                Icon(
                    painter = painterResource(R.drawable.ic_small_right),
                    contentDescription = "forward_$title",
                    tint = MaterialTheme.colors.textHint
                )
            }
        }
    }
}

/**
 * Keys in emptyKeys are matched by exact strings such as "nickname" and "workplace". The shape,
 * style, religion, MBTI, smoke and alcohol rows never set emptyValue, so they never look missing.
 * However, any key in emptyKeys still turns on the warning at the top.
 */
@Composable
fun ProfileBasicInfoForm(
    profileDescription: BaseInfos,
    emptyKeys: List<String>,
    authProvider: String,
    noNickname: Boolean,
    modifier: Modifier
) {
    // Captured here so the edit and help lambdas below can use it after composition.
    val context = LocalContext.current
    // The column has no end padding, so the children that need it, the warning and the help
    // button, each add 16 dp themselves.
    Column(
        modifier = modifier.background(MaterialTheme.colors.normalHighlight)
            .padding(start = 16.dp, top = 16.dp, bottom = 16.dp)
    ) {
        // form title and alert caption
        if (emptyKeys.isNotEmpty()) {
            // Shown whenever emptyKeys has at least one entry, including keys that no row flags.
            val alert = stringResource(R.string.my_profile_warn_msg)
            ProfileWarningMessage(
                text = alert,
                modifier = Modifier.padding(end = 16.dp, bottom = 24.dp)
            )
        }
        // form content
        Text(
            text = stringResource(R.string.profile_basic_info_title),
            color = MaterialTheme.colors.textPrimary,
            style = MaterialTheme.typography.titleSmall
        )
        Spacer(Modifier.height(4.dp))
        // 닉네임
        ProfileCaptionRow(
            title = stringResource(R.string.signup_profile_nickname),
            emptyValue = emptyKeys.contains("nickname"),
            onClick = { editNickname(context, profileDescription) }
        ) {
            // Every field uses the same LockableSelectField, so an empty value shows the select
            // placeholder.
            LockableSelectField(text = profileDescription.nickname)
        }

        // 성별
        ProfileCaptionRow(
            title = stringResource(R.string.filter_activity_gender),
            emptyValue = emptyKeys.contains("gender"),
            editable = false,
            value = authProvider
        ) {
            // Gender is read-only here; when it is missing, authProvider is passed as value so the
            // row can offer the CS center link.
            LockableSelectField(text = profileDescription.gender)
        }

        // 나이
        ProfileCaptionRow(
            title = stringResource(R.string.signup_profile_age),
            emptyValue = emptyKeys.contains("age"),
            editable = false,
            value = authProvider
        ) {
            // Age follows the same read-only rule as gender.
            LockableSelectField(text = profileDescription.age)
        }
        // 거주지
        ProfileCaptionRow(
            title = stringResource(R.string.signup_profile_location),
            emptyValue = emptyKeys.contains("location"),
            onClick = { editLocation(context, profileDescription) }
        ) {
            LockableSelectField(text = profileDescription.location)
        }
        // 직업 무슨 분야
        ProfileCaptionRow(
            title = stringResource(R.string.signup_profile_job),
            emptyValue = emptyKeys.contains("job"),
            onClick = { editJob(context, profileDescription) }
        ) {
            LockableSelectField(text = profileDescription.job)
        }
        // The workplace row is locked when noNickname is true. The row is then not clickable, and
        // the field shows a lock icon in hint color. If workplace is also missing and authProvider
        // is non-empty, the CS link appears.
        ProfileCaptionRow(
            title = stringResource(R.string.signup_profile_job_name),
            emptyValue = emptyKeys.contains("workplace"),
            editable = !noNickname,
            value = authProvider,
            onClick = { editWorkplace(context, profileDescription) }
        ) {
            // The locked flag mirrors the row's editable flag, so the lock icon appears exactly
            // when taps are disabled.
            LockableSelectField(text = profileDescription.workplace, locked = noNickname)
        }
        // 학교
        ProfileCaptionRow(
            title = stringResource(R.string.profile_description_key_school),
            emptyValue = emptyKeys.contains("college"),
            onClick = { editSchool(context, profileDescription) }
        ) {
            LockableSelectField(text = profileDescription.college)
        }
        // 키
        ProfileCaptionRow(
            title = stringResource(R.string.signup_profile_height),
            emptyValue = emptyKeys.contains("height"),
            onClick = { editHeight(context, profileDescription) }
        ) {
            LockableSelectField(text = profileDescription.height)
        }
        // 체형
        ProfileCaptionRow(
            title = stringResource(R.string.profile_description_key_shape),
            onClick = { editShape(context, profileDescription) }
        ) {
            LockableSelectField(text = profileDescription.shape)
        }
        // 스타일
        ProfileCaptionRow(
            title = stringResource(R.string.profile_description_key_style),
            onClick = { editStyle(context, profileDescription) }
        ) {
            LockableSelectField(text = profileDescription.style)
        }
        // 종교
        ProfileCaptionRow(
            title = stringResource(R.string.profile_description_key_religion),
            onClick = { editReligion(context, profileDescription) }
        ) {
            LockableSelectField(text = profileDescription.religion)
        }
        // mbti
        ProfileCaptionRow(
            title = stringResource(R.string.profile_description_key_mbti),
            onClick = { editMbti(context, profileDescription) }
        ) {
            // Unlike the other rows, the MBTI text comes from mbtiLabel, which needs the context,
            // rather than from a plain field.
            LockableSelectField(text = profileDescription.mbtiLabel(context))
        }

        // 흡연
        ProfileCaptionRow(
            title = stringResource(R.string.signup_profile_smoke),
            onClick = { editSmoke(context, profileDescription) }
        ) {
            LockableSelectField(text = profileDescription.smoke)
        }
        // 음주
        ProfileCaptionRow(
            title = stringResource(R.string.signup_profile_alcohol),
            onClick = { editAlcohol(context, profileDescription) }
        ) {
            LockableSelectField(text = profileDescription.alcohol)
        }

        // This gap separates the last row from the help button.
        Spacer(Modifier.height(16.dp))

        // Tapping the button calls openProfileHelp; its 16 dp end padding makes up for the
        // column's missing end padding.
        KorButton(
            modifier = Modifier.padding(start = 0.dp, top = 0.dp, end = 16.dp, bottom = 0.dp), onClick = {
                openProfileHelp(context)
            },
            backgroundColor = MaterialTheme.colors.textPrimary, contentColor =
            MaterialTheme.colors.normalHighlight,
            border = BorderStroke(1.dp, MaterialTheme.colors.hint)
        ) {

        }
    }
}

/**
 * Shows one line of text, ellipsized at the end, with an optional lock icon. The placeholder
 * default is resolved through stringResource, so it can only be evaluated during composition.
 */
@Composable
fun LockableSelectField(
    text: String, modifier: Modifier = Modifier,
    placeholder: String = stringResource(R.string.my_profile_select_placeholder),
    locked: Boolean = false
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.End),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // An empty text shows the placeholder in hint color with captionLarge1. A non-empty text
        // uses contents2, in hint color when locked and primary color otherwise. For example, ""
        // unlocked gives the hint-colored placeholder; "Seoul" locked gives hint-colored "Seoul"
        // with a lock icon.
        Text(
            text = text.ifEmpty { placeholder },
            color = if (text.isEmpty() || locked) MaterialTheme.colors.textHint else
                MaterialTheme.colors.textPrimary,
            style = if (text.isEmpty()) MaterialTheme.typography.captionLarge1
            else MaterialTheme.typography.contents2, maxLines = 1, overflow = TextOverflow.Ellipsis
        )
        // The lock icon depends only on locked, not on whether text is empty.
        if (locked) {
            Icon(
                painter = painterResource(R.drawable.ic_small_lock),
                contentDescription = "lock",
                modifier = Modifier.size(16.dp),
                tint = MaterialTheme.colors.textHint
            )
        }
    }
}
