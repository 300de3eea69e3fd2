/*
 * Navigation event that opens the tutorial for a support flow.
 */
package app.screen

data class OpenTutorial(val controlFlow: String) : UiAction
