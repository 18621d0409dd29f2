/*
 * Carries a registration result for an identity address, holding a status, a numeric code and an
 * optional message, converted to and from a four-slot positional list.
 */
package sip.pigeon

/** Generated class from Pigeon that represents data sent in messages. */
data class RegistrationState (
  val identityAddress: String,
  val status: RegistrationStatus,
  val code: Long,
  val message: String?
)
 {
  fun toList(): List<Any?> {
    return listOf(
      identityAddress,
      status,
      code,
      message,
    )
  }

  companion object {
    fun fromList(pigeonVar_list: List<Any?>): RegistrationState {
      val identityAddress = pigeonVar_list[0] as String
      val status = pigeonVar_list[1] as RegistrationStatus
      // The codec may return a small number as Int, so it is widened: an Int 200 becomes 200L, and
      // any other non-Long value fails the cast.
      val code = pigeonVar_list[2].let { if (it is Int) it.toLong() else it as Long }
      val message = pigeonVar_list[3] as String?
      return RegistrationState(identityAddress, status, code, message)
    }
  }
}
