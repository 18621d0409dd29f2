/*
 * Carries an info message's type, subtype and content as a message payload, converted to and from
 * a positional list in that field order.
 */
package sip.pigeon

/** Generated class from Pigeon that represents data sent in messages. */
data class ApiInfoMessage (
  val type: String,
  val subtype: String,
  val content: String
)
 {
  fun toList(): List<Any?> {
    return listOf(
      type,
      subtype,
      content,
    )
  }

  companion object {
    /**
     * Each slot is cast by position, so a shorter list or a non-String slot throws.
     */
    fun fromList(pigeonVar_list: List<Any?>): ApiInfoMessage {
      val type = pigeonVar_list[0] as String
      val subtype = pigeonVar_list[1] as String
      val content = pigeonVar_list[2] as String
      return ApiInfoMessage(type, subtype, content)
    }
  }
}
