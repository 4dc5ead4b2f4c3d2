/*
 * Holds one nullable color string, null until assigned.
 */
package com.torrofen.cfe.android.models

class songimage {
    var color: String? = null
}
