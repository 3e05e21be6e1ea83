package prompts

import app.hooks.Logger2

/**
 * What follows a prompt's positive button; kind 6 (the check-update dialog) has nothing more to
 * do than log it.
 */
class PromptAction(private val kind: Int) : () -> Unit {
    override fun invoke() {
        Logger2.debug("ADH_Prompt", "Prompt $kind confirmed")
    }
}
