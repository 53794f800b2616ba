/*
 * One language choice; flag goes to setImageResource, so it is a drawable id.
 */
package common

data class LanguageModel(
    var name: String,
    var code: String,
    var isSelected: Boolean,
    var flag: Int
)
