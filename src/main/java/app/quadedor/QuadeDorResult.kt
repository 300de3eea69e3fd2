/*
 * Holds one image path; being Serializable, it can be put into a Bundle.
 */
package app.quadedor

import java.io.Serializable

data class QuadeDorResult(val imagePath: String) : Serializable
