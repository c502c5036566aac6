package com.norlanor.dorvalia.preference

/** The sign-up step a registration has reached; [eventName] names it in the "Signup-" app events. */
enum class SignUpStep(val eventName: String) {
    PROFILE("Profile"),
}
