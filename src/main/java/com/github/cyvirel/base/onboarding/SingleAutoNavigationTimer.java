/*
 * Value type for a single auto-navigation timer: it passes the seconds to the Single base and
 * keeps its own copy, which alone drives toString, hashCode and equals.
 */
package com.github.cyvirel.base.onboarding;

import text.StringAppender;

public final class SingleAutoNavigationTimer extends AutoNavigationTimerType.Single {
	public final int seconds;

	public SingleAutoNavigationTimer(int second) {
		super(second);
		this.seconds = second;
	}

	@Override
	public String toString() {
		return StringAppender.wrap(this.seconds, "Single(second=", ")");
	}

	@Override
	public int hashCode() {
		return this.seconds;
	}

	@Override
	public boolean equals(Object other) {
		// Two timers are equal when both are this type with the same seconds, e.g. 5 and 5;
		// hashCode returns that same number, so equal timers hash alike.
		if (this != other) {
			if (other instanceof SingleAutoNavigationTimer) {
				SingleAutoNavigationTimer timer = (SingleAutoNavigationTimer) other;
				if (this.seconds == timer.seconds) {
					return true;
				}
			}

			return false;
		} else {
			return true;
		}
	}
}
