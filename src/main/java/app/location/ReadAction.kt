/*
 * Declares one no-argument read operation for implementers to carry out.
 */
package app.location

interface ReadAction {
    fun read()
}
