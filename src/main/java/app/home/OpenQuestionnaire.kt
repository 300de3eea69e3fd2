package app.home

/**
 * The profile screen's request to open the questionnaire; the navigation graph opens it with no
 * arguments of its own.
 */
object OpenQuestionnaire
