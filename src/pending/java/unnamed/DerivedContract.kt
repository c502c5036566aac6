/*
 * Declares no members of its own beyond those of BaseContract.
 */
package unnamed

interface DerivedContract : BaseContract
