package unnamed

import com.norlanor.dorvalia.data.entity.location.FirstRegion
import com.norlanor.dorvalia.data.entity.location.RegionTriple
import androidx.compose.ui.text.input.TextFieldValue

/**
 * Every Config field starts as ProfileInputField(null, false), except height, which starts with a
 * RangeValidator over an empty string and its second flag set to true.
 */
data class EditBasicInfoUiState(
    val nickname: TextFieldValue = TextFieldValue(),
    val regionVersion: String? = null,
    val regions: List<FirstRegion> = emptyList(),

    val region: RegionTriple = RegionTriple(),
    val regionModified: Boolean = false,
    val currentLocationEnabled: Boolean = false,

    val job: ProfileInputField<String?> = ProfileInputField(null, false),

    val height: ProfileInputField<RangeValidator> = ProfileInputField(RangeValidator("", true), true),

    val bodyType: ProfileInputField<Int?> = ProfileInputField(null, false),
    val style: ProfileInputField<List<Int>?> = ProfileInputField(null, false),

    val school: ProfileInputField<String?> = ProfileInputField(null, false),
    val company: ProfileInputField<String?> = ProfileInputField(null, false),

    val mbti: ProfileInputField<String?> = ProfileInputField(null, false),

    val religion: ProfileInputField<Int?> = ProfileInputField(null, false),
    val alcohol: ProfileInputField<Int?> = ProfileInputField(null, false),
    val smoking: ProfileInputField<Int?> = ProfileInputField(null, false)
)
