/*
 * Holds the screen's answers keyed by field id, and its toString labels it Save.
 */
package app.questionnaire

data class QuestionnaireSave(val inputFields: Map<Int, String>) {
    override fun toString(): String = "Save(inputFields=$inputFields)"
}
