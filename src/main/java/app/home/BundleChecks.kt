package app.home

import android.os.Bundle

/**
 * Argument checks the Args classes make before reading a key: the bundle gets the Args class's
 * loader (for parcelable values), then the key is looked up.
 */
object BundleChecks {

    @JvmStatic
    fun hasArgument(argsClass: Class<*>, bundle: Bundle, key: String): Boolean = containsKey(argsClass, bundle, key)

    @JvmStatic
    fun hasRequired(argsClass: Class<*>, bundle: Bundle, key: String): Boolean = containsKey(argsClass, bundle, key)

    @JvmStatic
    fun containsRequired(argsClass: Class<*>, bundle: Bundle, key: String): Boolean = containsKey(argsClass, bundle, key)

    @JvmStatic
    fun containsArgument(argsClass: Class<*>, bundle: Bundle, key: String): Boolean = containsKey(argsClass, bundle, key)

    @JvmStatic
    fun containsKey(argsClass: Class<*>, bundle: Bundle, key: String): Boolean {
        bundle.classLoader = argsClass.classLoader
        return bundle.containsKey(key)
    }
}
