/*
 * Immutable; equality and hashing use all three Int fields.
 */
package model

data class OnBoardingPage(val image: Int, val title: Int, val content: Int)
