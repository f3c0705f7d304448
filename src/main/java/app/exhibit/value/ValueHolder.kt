/*
 * Offers a getter whose nullable Int result is never actually produced.
 */
package app.exhibit.value

class ValueHolder() {

    // 始终抛出空指针异常
    fun getValue(): Int? {

        throw NullPointerException()

    }
}
