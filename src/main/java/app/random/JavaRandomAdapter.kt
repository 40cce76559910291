/*
 * Exposes a java.util.Random as a kotlin.random.Random by passing it as impl to
 * AbstractPlatformRandom.
 */
package app.random

import java.io.Serializable
import java.util.Random
import kotlin.random.AbstractPlatformRandom

class JavaRandomAdapter(override val impl: Random) : AbstractPlatformRandom(), Serializable {
    private companion object {
        private const val serialVersionUID = 0L
    }
}
