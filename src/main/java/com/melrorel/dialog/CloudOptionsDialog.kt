/*
 * Shows a small popup bubble anchored to a sender view, listing option rows built from a flat list
 * of integer triples (id, image resource, text resource). Both constructors turn the flat list
 * into triples, compute density-scaled sizes, then call init(), which builds the whole view tree.
 * calculateContentLayoutParams and addArrow use the same quadrant test on the sender's centre, so
 * the bubble and its arrow always open toward the same side. Tapping a row reports its id to the
 * listener and dismisses; tapping the dimmed backdrop only dismisses.
 */
package com.melrorel.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.ViewCompat

import com.melrorel.fragment.FragmentHelper
import com.melrorel.mobile.R

class CloudOptionsDialog : Dialog {
    private var listener: CloudOptionResult? = null
    /**
     * Each entry holds exactly three ints: id, drawable resource and string resource, in that
     * order.
     */
    private var options = ArrayList<Array<Int>>()

    fun interface CloudOptionResult {
        fun result(id: Int)
    }

    private var color = Color.BLUE

    /**
     * These pixel sizes are set in the constructors before init() runs, because init() and the
     * layout helpers read them.
     */
    private var layoutMargin: Int
    private var horizontalTranslation: Int
    private var radius: Float
    private var sender: View
    private var imageSize: Int
    private var imagePadding: Int

    /**
     * The lazy delegate reads display metrics on first use inside the constructor, after super has
     * set the context.
     */
    private val density: Float by lazy {
        context.resources.displayMetrics.density
    }

    private val wScreen by lazy {
        context.resources.displayMetrics.widthPixels
    }

    private val hScreen by lazy {
        context.resources.displayMetrics.heightPixels
    }

    /**
     * Takes options as consecutive triples; a trailing group of one or two ints is dropped by the
     * bounds check in the loop.
     */
    constructor(
        context: Context,
        sender: View,
        options: Array<Int>,
        listener: CloudOptionResult? = null,
    ) : super(context, R.style.cloud_options_dialog) {
        layoutMargin = (10 * density).toInt()
        radius = 7 * density
        // Example at density 2: layoutMargin 20, radius 14, horizontalTranslation 56, imageSize
        // 48, imagePadding 16.
        horizontalTranslation = (4 * radius).toInt()
        imageSize = (24 * density).toInt()
        imagePadding = (8 * density).toInt()
        // A transparent window background lets only the dimmed overlay and the rounded bubble
        // show.
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        this.sender = sender
        this.listener = listener
        this.options = ArrayList()
        // With 7 ints the loop visits 0, 3 and 6; at 6 the check 8 < 7 fails, so two triples are
        // kept.
        for (i in options.indices step 3) {
            if (i + 2 < options.size) {
                this.options.add(
                    arrayOf(
                        options[i],
                        options[i + 1],
                        options[i + 2]
                    )
                )
            }
        }
        init()
    }

    /**
     * Same setup as the array constructor, for an ArrayList input.
     */
    constructor(
        context: Context,
        sender: View,
        options: ArrayList<Int>,
        listener: CloudOptionResult? = null,
    ) : super(context, R.style.cloud_options_dialog) {
        layoutMargin = (10 * density).toInt()
        radius = 7 * density
        horizontalTranslation = (4 * radius).toInt()
        imageSize = (24 * density).toInt()
        imagePadding = (8 * density).toInt()
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        this.sender = sender
        this.listener = listener
        this.options = ArrayList()
        for (i in options.indices step 3) {
            if (i + 2 < options.size) {
                this.options.add(
                    arrayOf(
                        options[i],
                        options[i + 1],
                        options[i + 2]
                    )
                )
            }
        }
        init()
    }

    private fun init() {
        // The colour must be read before addArrow and the background shape, since both paint with
        // it.
        color = FragmentHelper.getFirstColor(context)
        // The sender's centre and height, taken from its global visible rect, drive every
        // placement below.
        val senderRect = Rect()
        sender?.getGlobalVisibleRect(senderRect)
        val posX = senderRect.centerX()
        val posY = senderRect.centerY()
        val senderS = senderRect.height()
        val layout = FrameLayout(context)
        // The full-size backdrop is a faint black tint, and clicking it closes the dialog.
        layout.setBackgroundColor(Color.argb(20, 0, 0, 0))
        layout.setOnClickListener {
            dismiss()
        }

        val content = FrameLayout(context)
        layout.addView(
            content, calculateContentLayoutParams(
                posX, posY, senderS
            )
        )

        // The arrow is added to content before the option list, so the list is drawn on top of it.
        addArrow(content, posX, posY)

        val linearLayout = LinearLayout(context)

        val lytarams = FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        linearLayout.minimumWidth = (120 * density).toInt()

        // The margin on every side leaves room for the arrow; the arrow is layoutMargin + 2 tall,
        // so it overlaps the bubble by 2 px.
        lytarams.topMargin = layoutMargin
        lytarams.bottomMargin = layoutMargin
        lytarams.rightMargin = layoutMargin
        lytarams.leftMargin = layoutMargin

        val shape = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(
                color,
                color
            )
        )
        shape.cornerRadius = radius
        ViewCompat.setBackground(linearLayout, shape)
        // Padding equal to the corner radius keeps rows clear of the rounded corners.
        linearLayout.setPadding(radius.toInt(), radius.toInt(), radius.toInt(), radius.toInt())


        linearLayout.orientation = LinearLayout.VERTICAL
        content.addView(linearLayout, lytarams)

        for (op in options) {
            addBtn(linearLayout, op)
        }

        // The dialog's content is the backdrop, which holds the bubble.
        setContentView(layout)
    }

    private fun addBtn(layout: LinearLayout, option: Array<Int>) {
        val item = LinearLayout(context)
        item.orientation = LinearLayout.HORIZONTAL
        // The row's view id carries the option id, and the click handler reads it back from it.
        item.id = if (option.isNotEmpty()) option[0] else 0
        val btnImage = ImageView(context)
        // Missing image or text entries are skipped, leaving that part of the row empty.
        if (option.size > 1)
            btnImage.setImageResource(option[1])
        val imageLaytarams = LinearLayout.LayoutParams(imageSize, imageSize)
        imageLaytarams.topMargin = imagePadding
        imageLaytarams.leftMargin = imagePadding
        imageLaytarams.rightMargin = imagePadding
        imageLaytarams.bottomMargin = imagePadding
        item.addView(btnImage, imageLaytarams)

        val btnText = AppCompatTextView(context)
        if (option.size > 2)
            btnText.text = context.getText(option[2])
        btnText.setTextColor(Color.WHITE)
        btnText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)

        val textLaytarams = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        textLaytarams.gravity = Gravity.CENTER_VERTICAL
        imageLaytarams.topMargin = imagePadding
        imageLaytarams.leftMargin = imagePadding
        imageLaytarams.rightMargin = imagePadding
        imageLaytarams.bottomMargin = imagePadding
        item.addView(btnText, textLaytarams)

        layout.addView(item, WRAP_CONTENT, WRAP_CONTENT)

        // A row click reports the id first and then dismisses.
        item.setOnClickListener {
            listener?.result(it.id)
            dismiss()
        }
    }

    /**
     * Anchors the bubble so that a point horizontalTranslation px in from its near edge lines up
     * with the sender's centre.
     */
    private fun calculateContentLayoutParams(
        senderX: Int, senderY: Int, senderS: Int
    ): FrameLayout.LayoutParams {
        var gravity = 0
        val lytarams = FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)

        // Senders in the left half anchor the bubble's left edge; others anchor its right edge,
        // measured from the screen's right side.
        if (senderX < wScreen / 2) { // left
            lytarams.leftMargin = senderX - horizontalTranslation
            // LEFT, RIGHT, TOP and BOTTOM use non-overlapping bits, so adding them gives the same
            // result as a bitwise OR.
            gravity = gravity.plus(Gravity.LEFT) // left
        } else { // right
            lytarams.rightMargin = wScreen - senderX - horizontalTranslation
            gravity = gravity.plus(Gravity.RIGHT) // right
        }

        // Senders above 60% of the screen height get the bubble below their centre; others get it
        // above.
        if (senderY < hScreen * 0.6) { // top
            // Example: senderY 400 and senderS 100 give topMargin 420, 20 px below the centre.
            lytarams.topMargin = senderY + senderS / 5
            gravity += Gravity.TOP
        } else { // bottom
            // Example: hScreen 2000, senderY 1800 and senderS 100 give bottomMargin 220, so the
            // bubble ends at y = 1780.
            lytarams.bottomMargin = hScreen - senderY + senderS / 5
            gravity += Gravity.BOTTOM
        }
        lytarams.gravity = gravity
        return lytarams
    }


    /**
     * Places a triangle on the bubble's edge nearest the sender, using the same quadrant tests as
     * calculateContentLayoutParams.
     */
    private fun addArrow(content: ViewGroup, posX: Int, posY: Int) {
        var gravity: Int
        // Example: with layoutMargin 20 the arrow is 44 × 22; leftMargin 56 − 22 = 34 centres it
        // at 56 px, the sender's x.
        val arrowHalSize = layoutMargin + 2
        val arrowParams = FrameLayout.LayoutParams(arrowHalSize * 2, arrowHalSize)
        if (posX < wScreen / 2) { // left
            gravity = Gravity.LEFT
            arrowParams.leftMargin = horizontalTranslation - arrowHalSize
        } else { // right
            gravity = Gravity.RIGHT
            arrowParams.rightMargin = horizontalTranslation - arrowHalSize
        }

        // Bottom-anchored bubbles get a reversed, downward-pointing arrow at their bottom edge;
        // top-anchored ones point up.
        if (posY < hScreen * 0.6) { // top
            gravity += Gravity.TOP
            arrowParams.gravity = gravity
            content.addView(
                TriangleShapeView(context, color, false),
                arrowParams
            )
        } else { // bottom
            gravity += Gravity.BOTTOM
            arrowParams.gravity = gravity
            content.addView(
                TriangleShapeView(context, color, true),
                arrowParams
            )
        }
    }

    /**
     * Fills a triangle over the whole view: apex at bottom centre when reverse is true, at top
     * centre otherwise.
     */
    class TriangleShapeView(context: Context, var color: Int, var reverse: Boolean) : View(context) {
        private val path = Path()
        private val p = Paint(Paint.ANTI_ALIAS_FLAG)

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            val width = width.toFloat()
            val height = height.toFloat()
            // The path is reused, so it is reset on every draw to drop the previous outline.
            path.reset()
            if (reverse) {
                path.moveTo(0f, 0f)
                path.lineTo(width / 2, height)
                path.lineTo(width, 0f)
                path.lineTo(0f, 0f)
            } else {
                path.moveTo(0f, height)
                path.lineTo(width / 2, 0f)
                path.lineTo(width, height)
                path.lineTo(0f, height)
            }

            path.close()
            p.color = color
            canvas.drawPath(path, p)
        }

    }
}
