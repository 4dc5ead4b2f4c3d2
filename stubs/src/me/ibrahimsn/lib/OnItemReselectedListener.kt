/* Stand-in for the listener of the SmoothBottomBar library (see SmoothBottomBar.kt). */
package me.ibrahimsn.lib

interface OnItemReselectedListener {
    fun onItemReselect(pos: Int)
}
