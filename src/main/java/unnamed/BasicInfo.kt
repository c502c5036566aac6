package unnamed

// 기본 정보
data class BasicInfo(
    val workplace: String = "",
    val myWorkplaceEntered: Boolean = true,

    val education: String = "",
    val myEducationEntered: Boolean = true,

    val height: String = "",

    val bodyType: String = "",

    val style: String = "",

    val religion: String = "",

    val mbti: String = "",

    val mbtiUrl: String = "",

    // 흡연
    val smoking: String = "",

    // 음주
    val drinking: String = "",
)
