/*
 * Keeps a six-character code and paints it on a tinted background. Overriding invalidate() ties
 * new codes to redraw requests, so the type and style setters both replace the code, and
 * captchaCode holds the code that onDraw paints.
 */
package com.zenvarex.bagwanisakhi.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import kotlin.random.Random

/**
 * Draws a random code that the user must type. Every invalidate() draws a new code.
 */
class CaptchaIView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private var captchaType = TYPE_ALPHANUMERIC
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        textSize = 28 * resources.displayMetrics.density
    }

    /**
     * Declared after captchaType because newCode() reads it, so the first code uses the
     * alphanumeric set.
     */
    var captchaCode: String = newCode()
        private set

    /** 1 digits, 2 letters, 3 letters and digits. */
    fun setCaptchaType(type: Int) {
        captchaType = type
        invalidate()
    }

    /** 100 normal, 101 bold, 102 italic, 103 bold italic. */
    fun setTextStyle(style: Int) {
        // Subtracting 100 maps 100..103 onto Typeface's style values 0..3. For example, 101 gives
        // 1, which is BOLD.
        paint.typeface = Typeface.defaultFromStyle(style - 100)
        invalidate()
    }

    override fun invalidate() {
        captchaCode = newCode()
        super.invalidate()
    }

    private fun newCode(): String {
        val chars = when (captchaType) {
            TYPE_DIGITS -> DIGITS
            TYPE_LETTERS -> LETTERS
            else -> LETTERS + DIGITS
        }
        // Makes LENGTH independent picks from the chosen set, so characters may repeat.
        return (1..LENGTH).map { chars[Random.nextInt(chars.length)] }.joinToString("")
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawColor(Color.rgb(0xE0, 0xF2, 0xF1))
        // Splits the width into LENGTH + 1 slots, and character i starts at step * (i + 0.5). A
        // width of 700 gives a step of 100 and x positions 50 to 550, so the right end of the view
        // stays empty.
        val step = width / (LENGTH + 1f)
        captchaCode.forEachIndexed { i, c ->
            canvas.drawText(c.toString(), step * (i + 0.5f), height * 0.7f, paint)
        }
    }

    companion object {
        private const val TYPE_DIGITS = 1
        private const val TYPE_LETTERS = 2
        private const val TYPE_ALPHANUMERIC = 3
        private const val LENGTH = 6
        private const val DIGITS = "23456789"
        private const val LETTERS = "ABCDEFGHJKLMNPQRSTUVWXYZ"
    }
}
