/*
 * Wraps a Kotlin File predicate as a java.io.FileFilter; a null path throws.
 */
package app.files

import java.io.File
import java.io.FileFilter

class FileFilterAdapter(
    private val predicate: (File) -> Boolean
) : FileFilter {

    override fun accept(pathname: File?): Boolean {
        return predicate(pathname!!)
    }

}
