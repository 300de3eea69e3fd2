package app.questionnaire

/**
 * Questionnaire event telling the navigation that the questionnaire is finished and its screen
 * leaves the back stack.
 */
data object QuestionnaireClosed : ApiErrorEvent
