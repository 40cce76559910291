/*
 * Exposes a kotlin.random.Random as a java.util.Random, forwarding each generator method to the
 * wrapped instance so Java APIs draw from the Kotlin source.
 */
package app.random

import java.util.Random

class KotlinRandomAdapter(private val impl: kotlin.random.Random) : Random() {

    /**
     * java.util.Random builds its other methods on next(bits), so it is forwarded to nextBits.
     */
    override fun next(bits: Int): Int = impl.nextBits(bits)

    override fun nextBoolean(): Boolean = impl.nextBoolean()

    override fun nextBytes(bytes: ByteArray) {
        impl.nextBytes(bytes)
    }

    override fun nextDouble(): Double = impl.nextDouble()

    override fun nextFloat(): Float = impl.nextFloat()

    override fun nextInt(): Int = impl.nextInt()

    override fun nextInt(n: Int): Int = impl.nextInt(n)

    override fun nextLong(): Long = impl.nextLong()

    private var seedSet = false

    /**
     * The seed value is never passed to impl; a call made after seedSet is true throws.
     */
    override fun setSeed(seed: Long) {
        // the first call comes from the java.util.Random constructor
        if (seedSet) {
            throw UnsupportedOperationException("Setting seed is not supported.")
        }
        seedSet = true
    }

    private companion object {
        private const val serialVersionUID = 0L
    }

}
