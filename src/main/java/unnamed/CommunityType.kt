package unnamed

/**
 * The community boards, one a tab of CommunityActivity.
 */
enum class CommunityType { SELF_MEETING, SOLOGRAM, LOVE_KNOWLEDGE }
