/*
 * Carries a call's status and its from and to URIs as a message payload, converted to and from a
 * positional list in that field order.
 */
package sip.pigeon

/** Generated class from Pigeon that represents data sent in messages. */
data class ApiCallState (
  val status: CallStatus,
  val fromUri: String,
  val toUri: String
)
 {
  fun toList(): List<Any?> {
    return listOf(
      status,
      fromUri,
      toUri,
    )
  }

  companion object {
    /**
     * Each slot is cast by position, so a shorter list or a slot of the wrong type throws.
     */
    fun fromList(pigeonVar_list: List<Any?>): ApiCallState {
      val status = pigeonVar_list[0] as CallStatus
      val fromUri = pigeonVar_list[1] as String
      val toUri = pigeonVar_list[2] as String
      return ApiCallState(status, fromUri, toUri)
    }
  }
}
