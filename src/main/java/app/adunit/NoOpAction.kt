/*
 * A shared callable that does nothing, passed where an action is required.
 */
package app.adunit

object NoOpAction : Function0<Unit> {

    override fun invoke(): Unit {
        return Unit
    }
}
