/*
 * Lists view states; LOADING is its sole constant.
 */
package state

enum class ViewState {
    LOADING
}
