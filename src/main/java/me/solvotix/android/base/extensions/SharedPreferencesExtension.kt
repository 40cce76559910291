/*
 * Builds property delegates that each read and write one SharedPreferences key. A property
 * declared with these delegates reads the stored value or the default, and assigning to it
 * persists the value through androidx edit.
 */
package me.solvotix.android.base.extensions

import android.content.SharedPreferences
import androidx.core.content.edit
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

fun SharedPreferences.stringPref(key: String, defaultValue: String = "", keepExisting: Boolean = false) =
    object : ReadWriteProperty<Any, String> {
        override fun getValue(thisRef: Any, property: KProperty<*>): String = getString(key, defaultValue).orEmpty()

        override fun setValue(thisRef: Any, property: KProperty<*>, value: String) {
            // With keepExisting, only the first write for a key takes effect. Once the key exists,
            // later sets are ignored, so setting "a" then "b" leaves "a".
            if (keepExisting && contains(key)) return
            edit {
                putString(key, value)
            }
        }
    }

fun SharedPreferences.intPref(key: String, defaultValue: Int = 0, keepExisting: Boolean = false) =
    object : ReadWriteProperty<Any, Int> {
        override fun getValue(thisRef: Any, property: KProperty<*>): Int = getInt(key, defaultValue)

        override fun setValue(thisRef: Any, property: KProperty<*>, value: Int) {
            // The same first-write rule applies here: with keepExisting, storing 5 and then 7
            // keeps 5. Before any write, reads return defaultValue.
            if (keepExisting && contains(key)) return
            edit {
                putInt(key, value)
            }
        }
    }
