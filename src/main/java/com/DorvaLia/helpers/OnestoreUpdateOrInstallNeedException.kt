/*
 * Distinct IllegalStateException type with a fixed message, so catch blocks can single it out.
 */
package com.DorvaLia.helpers

class OnestoreUpdateOrInstallNeedException : IllegalStateException("Onestore update required.")
