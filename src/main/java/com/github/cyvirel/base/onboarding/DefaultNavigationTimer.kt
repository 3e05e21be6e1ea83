/*
 * Offers a shared DEFAULT instance, a timer type with no seconds.
 */
package com.github.cyvirel.base.onboarding

class DefaultNavigationTimer : AutoNavigationTimerType() {
    companion object{
        val DEFAULT = DefaultNavigationTimer()
    }
}
