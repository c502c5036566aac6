package com.norlanor.presenter.developer

/** The feature flag as the developer screen names it: on, off, or not set yet. */
enum class FeatureFlag(val value: Boolean?) {
    Enabled(true),
    Disabled(false),
    Undefined(null);

    companion object {
        fun get(value: Boolean): FeatureFlag = entries.first { it.value == value }
    }
}
