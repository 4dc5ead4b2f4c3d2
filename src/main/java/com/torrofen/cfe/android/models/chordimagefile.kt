/*
 * Holds a single nullable chord string, null until assigned.
 */
package com.torrofen.cfe.android.models

class chordimagefile {
    var chord:String? = null
}
