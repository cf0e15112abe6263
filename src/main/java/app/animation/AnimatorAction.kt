/*
 * Supplies six shared animator callbacks; the private constructor means only the companion's
 * instances exist, and invoke dispatches on each one's index.
 */
package app.animation

import android.animation.Animator

class AnimatorAction private constructor(private val index: Int) : (Animator) -> Unit {
    override fun invoke(animator: Animator) {
        when (index) {
            0 -> Unit
            1 -> Unit
            2 -> Unit
            3 -> Unit
            4 -> Unit
            else -> Unit
        }
    }

    companion object {
        /**
         * Indexes run 0 through 5, so sixthAction is the only one that reaches the else branch of
         * invoke.
         */
        val firstAction: AnimatorAction = AnimatorAction(0)
        val secondAction: AnimatorAction = AnimatorAction(1)
        val thirdAction: AnimatorAction = AnimatorAction(2)
        val fourthAction: AnimatorAction = AnimatorAction(3)
        val fifthAction: AnimatorAction = AnimatorAction(4)
        val sixthAction: AnimatorAction = AnimatorAction(5)
    }
}
