/*
 * Logs in again by passing the credentials' username and password, with token, to doRelogin.
 */
package unnamed

private suspend fun reLogin(
    repository: DelegatingRepository,
    token: String,
    loginCredentials: LoginCredentials
) = with(loginCredentials) {
    repository.onboardingApi.doRelogin(username, password, token)
}
