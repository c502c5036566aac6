package unnamed

import com.norlanor.dorvalia.data.entity.location.FirstRegion
import com.norlanor.dorvalia.data.entity.location.RegionTriple
import java.time.LocalDate

/**
 * Defaults describe a fresh sign-up on page 0 with nothing chosen; each Config starts with a null
 * value and a true flag.
 */
data class SignUpUiState(
        val currentPage: Int = 0,
        val gender: Config<Gender> = Config<Gender>(null, true),
        val birthday: Config<LocalDate> = Config<LocalDate>(null, true),
        val nickname: Nickname = Nickname(),
        val nicknameSuggestionEnabled: Boolean = false,
        val regionVersion: String? = null,
        val regions: List<FirstRegion> = emptyList(),
        val region: RegionTriple = RegionTriple(),
        val currentLocationEnabled: Boolean = false,
        val job: Config<String> = Config<String>(null, true),
        val height: Config<HeightInput> = Config<HeightInput>(HeightInput("", true), true),
        val bodyType: Config<Int> = Config<Int>(null, true),
        val style: Config<List<Int>> = Config<List<Int>>(null, true),
        val alcohol: Config<Int> = Config<Int>(null, true),
        val smoking: Config<Int> = Config<Int>(null, true),
        val school: Config<String> = Config<String>(null, true),
        val company: Config<String> = Config<String>(null, true),
        val mbti: Config<String> = Config<String>(null, true),
        val religion: Config<Int> = Config<Int>(null, true),
        val isConfirmed: Boolean = false
)
