/*
 * Stand-in for the SmoothBottomBar library's bottom bar, which no registry here serves: a row whose
 * items are the child views the layout gives it. A tap on item i calls onItemSelect(i), or
 * onItemReselect(i) when i is already the selected one; the selected item is drawn in full, the
 * others faded.
 */
package me.ibrahimsn.lib

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class SmoothBottomBar(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private var selected = 0
    private var onItemSelectedListener: OnItemSelectedListener? = null
    private var onItemReselectedListener: OnItemReselectedListener? = null

    fun setOnItemSelectedListener(listener: OnItemSelectedListener) {
        onItemSelectedListener = listener
    }

    fun setOnItemReselectedListener(listener: OnItemReselectedListener) {
        onItemReselectedListener = listener
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        for (i in 0 until childCount) getChildAt(i).setOnClickListener { select(i) }
        show()
    }

    private fun select(pos: Int) {
        if (pos == selected) {
            onItemReselectedListener?.onItemReselect(pos)
        } else {
            selected = pos
            show()
            onItemSelectedListener?.onItemSelect(pos)
        }
    }

    private fun show() {
        for (i in 0 until childCount) getChildAt(i).alpha = if (i == selected) 1f else 0.5f
    }
}
