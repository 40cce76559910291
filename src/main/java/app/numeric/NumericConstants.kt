package app.numeric

/**
 * All values derive from Math.ulp(1.0) = 2^-52, so sqrtEpsilon is 2^-26, fourthRootEpsilon 2^-13,
 * and both inverses are exact powers of two.
 */
object NumericConstants {

    /**
     * ln(2) = 0.6931471805599453
     */
    @JvmField
    val ln2: Double = Math.log(2.0)

    /**
     * Square root of the machine epsilon Math.ulp(1.0): 1.4901161193847656E-8.
     */
    @JvmField
    val sqrtEpsilon: Double = Math.sqrt(Math.ulp(1.0))

    /**
     * Fourth root of the machine epsilon: 1.220703125E-4.
     */
    @JvmField
    val fourthRootEpsilon: Double = Math.sqrt(sqrtEpsilon)

    /**
     * 1/sqrt(epsilon) = 67108864.
     */
    @JvmField
    val inverseSqrtEpsilon = 1.0 / sqrtEpsilon

    /**
     * 1/epsilon^(1/4) = 8192.
     */
    @JvmField
    val inverseFourthRootEpsilon = 1.0 / fourthRootEpsilon
}
