/*
 * Supplies the lazy instance: each call makes a launcher with default arguments.
 */
package unnamed

object AuthorizeLauncherFactory : () -> AuthorizeLauncher {
    override fun invoke(): AuthorizeLauncher {
        return AuthorizeLauncher()
    }
}
