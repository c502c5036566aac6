/*
 * Declares autofill hint keys on a companion object and creates each one through
 * AutofillKeyFactory in a fixed sequence when the companion is first initialized. Only the
 * password, email address and phone number keys are stored as properties; the result of every
 * other create call is dropped.
 */
package unnamed

/**
 * A collection of common autofill hints which an application can use to inform the autofill
 * service of the contents of an UI element in order to resolve the contents properly.
 */
interface AutofillHints {
    /**
     * Kotlin runs these init blocks and property initializers top to bottom, once, when Keys is
     * first accessed, so the create calls happen in exactly the order written.
     */
    companion object Keys {
        /**
         * "username" is created before everything else, ahead of passwordKey, and its result is
         * not stored.
         */
        init {
            AutofillKeyFactory.create("username")
        }
        val passwordKey = AutofillKeyFactory.create("password")
        val emailKey = AutofillKeyFactory.create("emailAddress")

        // the remaining hints are created in order but not kept
        init {
            AutofillKeyFactory.create("newUsername")
            AutofillKeyFactory.create("newPassword")
            AutofillKeyFactory.create("postalAddress")
            AutofillKeyFactory.create("postalCode")
            AutofillKeyFactory.create("creditCardNumber")
            AutofillKeyFactory.create("creditCardSecurityCode")
            AutofillKeyFactory.create("creditCardExpirationDate")
            AutofillKeyFactory.create("creditCardExpirationMonth")
            AutofillKeyFactory.create("creditCardExpirationYear")
            AutofillKeyFactory.create("creditCardExpirationDay")
            AutofillKeyFactory.create("addressCountry")
            AutofillKeyFactory.create("addressRegion")
            AutofillKeyFactory.create("addressLocality")
            AutofillKeyFactory.create("streetAddress")
            AutofillKeyFactory.create("extendedAddress")
            AutofillKeyFactory.create("extendedPostalCode")
            AutofillKeyFactory.create("personName")
            AutofillKeyFactory.create("personGivenName")
            AutofillKeyFactory.create("personFamilyName")
            AutofillKeyFactory.create("personMiddleName")
            AutofillKeyFactory.create("personMiddleInitial")
            AutofillKeyFactory.create("personNamePrefix")
            AutofillKeyFactory.create("personNameSuffix")
        }
        /**
         * Created after the 23 hints in the block above and before the nine in the block below, so
         * moving it changes its place in the creation sequence.
         */
        val phoneNumberKey = AutofillKeyFactory.create("phoneNumber")

        init {
            AutofillKeyFactory.create("phoneNumberDevice")
            AutofillKeyFactory.create("phoneCountryCode")
            AutofillKeyFactory.create("phoneNational")
            AutofillKeyFactory.create("gender")
            AutofillKeyFactory.create("birthDateFull")
            AutofillKeyFactory.create("birthDateDay")
            AutofillKeyFactory.create("birthDateMonth")
            AutofillKeyFactory.create("birthDateYear")
            AutofillKeyFactory.create("smsOTPCode")
        }
    }
}
