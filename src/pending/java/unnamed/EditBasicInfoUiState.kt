package unnamed

import com.norlanor.dorvalia.data.entity.location.FirstRegion
import com.norlanor.dorvalia.data.entity.location.RegionTriple
import unnamed.RangeValidator
import unnamed.EmptyList
import unnamed.Config

/**
 * Every Config field starts as Config(null, false), except height, which starts with a
 * RangeValidator over an empty string and its second flag set to true.
 */
data class EditBasicInfoUiState(
    val nickname: TextFieldValue = TextFieldValue(),
    val regionVersion: String? = null,
    val regions: List<FirstRegion> = EmptyList,

    val region: RegionTriple = RegionTriple(),
    val regionModified: Boolean = false,
    val currentLocationEnabled: Boolean = false,

    val job: Config<String> = Config(null, false),

    val height: Config<RangeValidator> = Config(RangeValidator("", true), true),

    val bodyType: Config<Int> = Config(null, false),
    val style: Config<List<Int>> = Config(null, false),

    val school: Config<String> = Config(null, false),
    val company: Config<String> = Config(null, false),

    val mbti: Config<String> = Config(null, false),

    val religion: Config<Int> = Config(null, false),
    val alcohol: Config<Int> = Config(null, false),
    val smoking: Config<Int> = Config(null, false)
)
