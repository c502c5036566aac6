/*
 * Supplies a new InAppValidation instance and serves as the initializer of a lazy property.
 */
package com.DorvaLia.manager

import m4.InAppValidation

internal object InAppValidationFactory : Function0<InAppValidation> {
    override fun invoke(): InAppValidation = InAppValidation()
}
