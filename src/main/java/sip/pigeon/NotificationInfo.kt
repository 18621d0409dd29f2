/*
 * Carries the doorphone and project name maps as a message payload, converted to and from a
 * two-slot positional list in that order.
 */
package sip.pigeon

/** Generated class from Pigeon that represents data sent in messages. */
data class NotificationInfo (
  val doorphones: Map<String?, String?>,
  val projects: Map<String?, String?>
)
 {
  fun toList(): List<Any?> {
    return listOf(
      doorphones,
      projects,
    )
  }

  companion object {
    /**
     * The map casts are unchecked, so wrongly typed keys or values only fail later, when they are
     * read.
     */
    fun fromList(pigeonVar_list: List<Any?>): NotificationInfo {
      val doorphones = pigeonVar_list[0] as Map<String?, String?>
      val projects = pigeonVar_list[1] as Map<String?, String?>
      return NotificationInfo(doorphones, projects)
    }
  }
}
