/*
 * Holds Tempo, Fret and Transpose values, starting at 100, 0 and 0.
 */
package com.torrofen.cfe.android.models

class Transpose {
    var Tempo: Int = 100
    var Fret: Int = 0
    var Transpose: Int = 0
}
