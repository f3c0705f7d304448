/*
 * Provides helpers that set up a Paint for solid, anti-aliased fills, paint an optional debug
 * background, and test bit flags.
 */
package com.brivomex.imaster.exhibit.paint

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import androidx.annotation.ColorInt
import android.view.View

@JvmOverloads
internal fun <T : View> T.createPaint(hexColor: String? = null, @ColorInt color: Int? = null) =
        Paint().apply { applyPaint(hexColor, color) }

@JvmOverloads
internal fun Paint.applyPaint(hexColor: String? = null, @ColorInt color: Int? = null) {
    reset()
    // An explicit color takes priority over hexColor; with neither given, white is used, and a
    // malformed hex string makes parseColor throw.
    setColor(color ?: Color.parseColor(hexColor ?: "#FFFFFF"))
    isAntiAlias = true
    style = Paint.Style.FILL
    strokeWidth = 0f
}

//region draw
internal fun Canvas.paintDebugGreen(debug: Boolean) {
    if (debug) {
        drawColor(Color.GREEN)
    }
}
//endregion

//当 "flags" 中包含 "subset" 的全部位时返回 True
fun containsFlags(flags: Int, subset: Int) = (flags and subset) == subset
