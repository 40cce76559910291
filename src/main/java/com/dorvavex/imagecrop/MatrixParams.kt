package com.dorvavex.imagecrop

import android.graphics.Matrix

class MatrixParams {
    var x: Float = 0.toFloat()
    var y: Float = 0.toFloat()
    var scaleWidth: Float = 0.toFloat()
    var scaleHeight: Float = 0.toFloat()

    companion object {

        // Only scale and translation are read; rotation or skew in the matrix would make these
        // values wrong.
        fun fromMatrix(matrix: Matrix): MatrixParams {
            val values = FloatArray(9)
            matrix.getValues(values)

            // width scale is in values[0]
            // height scale in values[4]
            // translate x in values[2]
            // translate y in values[5]

            val matrixParams = MatrixParams()
            matrixParams.x = values[Matrix.MTRANS_X]
            matrixParams.y = values[Matrix.MTRANS_Y]

            // MSCALE_X equals the X scale only while the matrix has no rotation.
            matrixParams.scaleWidth = values[Matrix.MSCALE_X]
            matrixParams.scaleHeight = values[Matrix.MSCALE_Y]
            return matrixParams
        }
    }

}
