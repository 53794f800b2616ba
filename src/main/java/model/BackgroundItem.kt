/*
 * Fields are var, so a row can be changed without making a new object.
 */
package model

/**
 * One background sound: image is a drawable id, progress the volume in percent, sound the raw
 * resource id (-1 for none). The two-argument form is an adjustment row.
 */
data class BackgroundItem(
    var id: Int,
    var image: Int,
    var name: String,
    var progress: Int,
    var sound: Int,
    var selected: Boolean
) {
    /**
     * An adjustment row starts at 50 percent, unselected, with image -1 and an empty name.
     */
    constructor(id: Int, sound: Int) : this(id, -1, "", 50, sound, false)
}
