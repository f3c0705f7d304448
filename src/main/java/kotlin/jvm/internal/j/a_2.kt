/*
 * Declares an interface with no members, so implementing it requires no methods.
 */
package kotlin.jvm.internal.j

interface a_2
