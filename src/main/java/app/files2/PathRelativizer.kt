/*
 * Computes the relative path from a base to a target after normalizing both. It rejects a base
 * that climbs above a point the target does not reach, and it trims a trailing separator from the
 * result.
 */
package app.files2

import java.nio.file.Path
import java.nio.file.Paths

object PathRelativizer {
    val EMPTY_PATH = Paths.get("", *arrayOfNulls(0))
    val PARENT_PATH = Paths.get("..", *arrayOfNulls(0))

    fun relativize(path: Path, base: Path): Path {
        val normalizedBasePath = base.normalize()
        val normalizedTarget = path.normalize()
        val relative = normalizedBasePath.relativize(normalizedTarget)
        val commonCount = minOf(
            normalizedBasePath.nameCount,
            normalizedTarget.nameCount
        )
        // Walks the leading '..' segments of the base; each must be matched by '..' in the target,
        // so base ../a with target b throws.
        for (i in 0 until commonCount) {
            val segA = normalizedBasePath.getName(i)
            if (!PARENT_PATH.equals(segA)) break
            val segB = normalizedTarget.getName(i)
            if (!PARENT_PATH.equals(segB)) {
                throw IllegalArgumentException("Unable to compute relative path")
            }
        }
        // against an empty base the normalized path itself is the result
        if (normalizedTarget != normalizedBasePath && EMPTY_PATH == normalizedBasePath) {
            return normalizedTarget
        }
        val asString = relative.toString()
        if (asString.endsWith(relative.fileSystem.separator)) {
            return relative.fileSystem.getPath(
                asString.dropLast(
                    relative.fileSystem.separator.length
                )
            )
        }
        return relative
    }
}
