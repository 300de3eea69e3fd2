/*
 * Four-argument function that returns a Triple of its first three arguments, dropping the fourth.
 */
package app.map.animation

private class ValueFactoryRef : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = Triple(p1, p2, p3)

    companion object {
        @JvmField
        val VALUE_FACTORY: ValueFactoryRef = ValueFactoryRef()
    }
}
