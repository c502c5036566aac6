/*
 * Holds a fixed set of string event names, grouped by flow. The groups are launch and the login
 * methods, the signup steps split by gender, photo and approval steps, account warnings and
 * duplicate account popups, the main tabs, freepass pages and payments, the store, chat, square,
 * community, together actions, home card opens and the support chat view.
 */
package unnamed

object TrackingEvents {
    /**
     * Because this is a Set, a name is checked by membership and a repeated entry would collapse
     * into one. The male and female signup lists mirror each other step for step, from gender
     * through religion. Chat list, square and community each have an a and a b name.
     * payment_completed sits with the freepass pages, while payment_completed_ios sits with the
     * store events.
     */
    val eventNames = setOf(
        "splash",
        "onboarding",

        "email_login_start",
        "phone_login_start",
        "kakao_login_start",
        "apple_login_start",
        "facebook_login_start",

        "phone_login_success",
        "signup_terms",
        "signup_write_email",
        "signup_write_profile",

        "signup_male_gender",
        "signup_male_age",
        "signup_male_nickname",
        "signup_male_region",
        "signup_male_occupation",
        "signup_male_height",
        "signup_male_bodytype",
        "signup_male_style",
        "signup_male_drinking",
        "signup_male_smoking",
        "signup_male_workplace",
        "signup_male_graduation",
        "signup_male_mbti",
        "signup_male_religion",

        "signup_female_gender",
        "signup_female_age",
        "signup_female_nickname",
        "signup_female_region",
        "signup_female_occupation",
        "signup_female_height",
        "signup_female_bodytype",
        "signup_female_style",
        "signup_female_drinking",
        "signup_female_smoking",
        "signup_female_workplace",
        "signup_female_graduation",
        "signup_female_mbti",
        "signup_female_religion",

        "signup_write_photo",
        "signup_write_photo_enter",
        "signup_complete_waiting",
        "signup_complete_waiting_info",
        "signup_complete_more_info",
        "signup_complete_more_info_skip",
        "signup_approval",

        "account_warned",
        "relogin_onboarding",
        "duplicate_account_popup",
        "duplicate_account_popup_warned",

        "home_main",
        "live_main",
        "nearby_main",

        "choice_main",
        "choice_todaymen_main",
        "choice_todaymen_complete",

        "m_freepass_webpage",
        "w_freepass_webpage",
        "freepass_webpage",
        "payment_completed",

        "store_main",
        "store_candy",
        "store_freepass",
        "payment_start",
        "payment_completed_ios",

        "chat_list_a",
        "chat_list_b",
        "chat_room",

        "square_a",
        "square_b",

        "community_a",
        "community_b",

        "together_main",
        "together_send",
        "together_profile_open",
        "together_permission_required",
        "together_no_card",
        "together_write",
        "together_write_complete",
        "together_inbox",
        "together_friends_profile_open",
        "together_accept",

        "home_open_todaycard",
        "home_open_bonuscard",
        "home_open_specialcard",
        "home_open_specialcard2",

        "cs_view_cs_chat",
    )
}
