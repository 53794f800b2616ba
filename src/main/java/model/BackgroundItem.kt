package model

/**
 * One background sound: imageUrl is a drawable id, progress the volume in percent, path the raw
 * resource id (-1 for none). The two-argument form is an adjustment row.
 */
data class BackgroundItem(
    var id: Int,
    var imageUrl: Int,
    var name: String,
    var progress: Int,
    var path: Int,
    var selected: Boolean
) {
    constructor(id: Int, path: Int) : this(id, -1, "", 50, path, false)
}
