/*
 * Accepts a file only when its extension is exactly txt, case-sensitive.
 */
package app.files

import java.io.File

internal object TextFileFilter : (File) -> Boolean {

    override fun invoke(file: File): Boolean {
        return file.extension == "txt"
    }

}
