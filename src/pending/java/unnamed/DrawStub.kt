/*
 * Drawing stub whose draw always throws a RuntimeException.
 */
package unnamed

class DrawStub(delegate: DrawDelegate) : DrawStubBase(delegate) {
    override fun draw(target: DrawTarget) {
        throw RuntimeException("Stub!")
    }
}
