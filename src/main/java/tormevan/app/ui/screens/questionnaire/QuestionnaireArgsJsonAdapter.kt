/*
 * Converts QuestionnaireArgs to and from a JSON object with one "id" key, using a Moshi adapter
 * for boxed Int. fromJson uses a bitmask to record whether "id" appeared. If it did, the data
 * class constructor is called directly. If not, a Kotlin default-arguments constructor is found by
 * reflection, cached, and called with the mask, so QuestionnaireArgs supplies its own default for
 * id.
 */
package tormevan.app.ui.screens.questionnaire

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * JSON adapter for [QuestionnaireArgs].
 */
internal class QuestionnaireArgsJsonAdapter(moshi: Moshi) : JsonAdapter<QuestionnaireArgs>() {
	private val options: Options = Options.of("id")

	private val integerAdapter: JsonAdapter<Int?> =
		moshi.adapter(
			Int::class.javaObjectType,
			emptySet(),
			"id",
		)

	override fun fromJson(reader: JsonReader): QuestionnaireArgs {
		var id: Int? = null
		// Every bit starts set, and clearing bit 0 records that "id" was read, even when its value
		// was an explicit null.
		var mask0 = -1
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					id = integerAdapter.fromJson(reader)
					mask0 = mask0 and 1.inv()
				}

				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// {"id":null} leaves mask0 at -2 and passes null straight through, while {} keeps -1, so
		// the default for id is used instead.
		return if (mask0 == 1.inv()) {
			QuestionnaireArgs(
				id = id,
			)
		} else {
			@Suppress("UNCHECKED_CAST")
			val constructor = defaultConstructor()
			constructor
				.newInstance(id, mask0, null as? DefaultConstructorMarker)
		}
	}

	override fun toJson(
		writer: JsonWriter,
		value_: QuestionnaireArgs?,
	) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("id")
		integerAdapter.toJson(writer, value_.id)
		writer.endObject()
	}

	@Volatile
	private var constructorCache: Constructor<QuestionnaireArgs>? = null

	@Suppress("UNCHECKED_CAST")
	private fun defaultConstructor(): Constructor<QuestionnaireArgs> =
		constructorCache
			?: QuestionnaireArgs::class.java
				.getDeclaredConstructor(
					Int::class.javaObjectType,
					Int::class.javaPrimitiveType,
					Util.DEFAULT_CONSTRUCTOR_MARKER,
				).also { constructorCache = it }

	override fun toString(): String = "GeneratedJsonAdapter(QuestionnaireArgs)"
}
