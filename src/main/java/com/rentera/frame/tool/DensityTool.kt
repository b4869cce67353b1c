/*
 * Converts dp to whole pixels, rounding to nearest: 1.5dp at density 2 gives 3.
 */
package com.rentera.frame.tool

import android.content.Context

class DensityTool {
    companion object {
        fun dp2px(context: Context, dp: Float): Int {
            return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
        }
    }
}
