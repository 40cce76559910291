/*
 * Declares an open, empty class that other code may extend.
 */
package app.sequence

public open class SequenceBuilders {}
