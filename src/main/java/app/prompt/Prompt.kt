/*
 * Wraps one prompt string in an immutable value with data-class equality.
 */
package app.prompt

data class Prompt(
    val prompt: String,
)
