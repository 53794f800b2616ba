package model

/**
 * One voice effect (or its adjustment row): id is the effect's index in assets/effects.json, image a
 * drawable id, pitch in semitones, rate a tempo change in percent (0 = unchanged), amplify in percent
 * (100 = unchanged).
 */
data class EffectItem(
    var id: Int,
    var image: Int,
    var name: String,
    var pitch: Int,
    var rate: Int,
    var amplify: Int,
    var selected: Boolean
)
