/*
 * A suspend function object that returns the language list from the source's API on each call.
 */
package app.startup3

import tormevan.rider.data.app.Language

class LanguagesCoroutine(
    private val source: AppRemoteSource
) : suspend () -> List<Language> {
    override suspend fun invoke(): List<Language> = source.api.getLanguages()
}
