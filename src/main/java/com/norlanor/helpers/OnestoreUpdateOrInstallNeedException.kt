package com.norlanor.helpers

/**
 * An IllegalStateException carrying a fixed message that a Onestore update is required.
 */
class OnestoreUpdateOrInstallNeedException : IllegalStateException("Onestore update required.")
