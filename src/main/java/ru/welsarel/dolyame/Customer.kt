/*
 * Holds customer details and converts them to and from the positional list used in channel
 * messages, where fromList reads the order that toList writes.
 */
package ru.welsarel.dolyame

data class Customer (
  val id: String,
  val firstName: String?,
  val lastName: String?,
  val middleName: String?,
  val phone: String?,
  val birthday: String?,
  val email: String?
)
{

  fun toList(): List<Any?> {
    return listOf<Any?>(
      id,
      firstName,
      lastName,
      middleName,
      phone,
      birthday,
      email,
    )
  }

  companion object {
    /**
     * A list shorter than seven throws IndexOutOfBoundsException, and a wrongly typed element, or
     * a null id, fails its cast.
     */
    fun fromList(list: List<Any?>): Customer {
      val id = list[0] as String
      val firstName = list[1] as String?
      val lastName = list[2] as String?
      val middleName = list[3] as String?
      val phone = list[4] as String?
      val birthday = list[5] as String?
      val email = list[6] as String?
      return Customer(id, firstName, lastName, middleName, phone, birthday, email)
    }
  }
}
