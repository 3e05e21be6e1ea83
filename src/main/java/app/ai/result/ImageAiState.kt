/*
 * Gives imageai.ImageAiState a name inside the app.ai.result package.
 */
package app.ai.result

typealias ImageAiState = imageai.ImageAiState
