/*
 * Function reference that casts its receiver to QueryViewModel and hands a SubmitQueryJob for the
 * given string to launchDefault within that view model's scope.
 */
package unnamed

class SubmitQueryFunction(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReference(arity, receiver, owner, name, signature, flags),
    Function1<String, Unit> {
    override fun invoke(p1: String) {
        val receiver = receiver as QueryViewModel
        launchDefault(viewModelScope(receiver), null, null, SubmitQueryJob(receiver, p1, null), 3)
    }
}
