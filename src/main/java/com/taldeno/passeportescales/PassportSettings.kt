/*
 * Keeps personId and ag1 to ag4 in memory, process-wide, each starting at zero.
 */
package com.taldeno.passeportescales

object PassportSettings {
    var personId = 0
    var ag1 = 0
    var ag2 = 0
    var ag3 = 0
    var ag4 = 0
}
