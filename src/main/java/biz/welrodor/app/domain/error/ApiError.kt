/*
 * Holds an error code and an optional description, both set once in init and then read-only.
 */
package biz.welrodor.app.domain.error

class ApiError(code: Int, description: String?) {

  val code: Int
  val description: String?

  init {
    this.code = code
    this.description = description
  }
}
