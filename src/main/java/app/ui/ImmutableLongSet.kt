/*
 * Stores a set of longs as a 128-value bit window plus a sorted array of values below that window,
 * never mutating an instance and returning a new one when contents change. Single-value plus and
 * minus are the core operations: they test bits or binary-search the array, and plus slides the
 * window upward when a value lands above it, spilling leftover bits into the array. Set-level plus
 * and minus take a word-wise shortcut when both sets share base and extra array; otherwise they
 * fold one set into the other value by value. Iteration yields extras, low word, then high word.
 */
package app.ui

import app.util.LongArrayBuilder

// Immutable set of longs: values in [base, base + 128) live in two bit words,
// values below base are kept sorted in extraWords.
class ImmutableLongSet(
    val extraWords: LongArray?,
    val highWord: Long,
    val lowWord: Long,
    val base: Long
) : Iterable<Long> {

    /**
     * Removes every value of other. The EMPTY checks compare identity, so a set that is empty but
     * is not the shared EMPTY instance goes through the slower paths.
     */
    operator fun minus(other: ImmutableLongSet): ImmutableLongSet {
        if (other === EMPTY) return this
        if (this === EMPTY) return EMPTY

        val otherBase = other.base
        val otherExtra = other.extraWords
        val otherLow = other.lowWord
        val otherHigh = other.highWord

        // Fast path when both sets share base and the very same extra array instance: the windows
        // line up bit for bit, so clearing is one AND-NOT per word, and every shared extra value
        // is also in other, so none of them remain.
        if (otherBase == base && otherExtra === extraWords) {
            return ImmutableLongSet(
                extraWords = null,
                highWord = highWord and otherHigh.inv(),
                lowWord = lowWord and otherLow.inv(),
                base = base
            )
        }

        // In the general case, each value of other is removed in turn through minus(Long). That
        // call returns the same instance when the value is absent, so values missing from this set
        // cost no allocation.
        var result: ImmutableLongSet = this

        if (otherExtra != null) {
            for (value in otherExtra) {
                result -= value
            }
        }

        if (otherLow != 0L) {
            for (bit in 0 until 64) {
                val mask = 1L shl bit
                if (otherLow and mask != 0L) {
                    result -= otherBase + bit
                }
            }
        }

        if (otherHigh != 0L) {
            for (bit in 0 until 64) {
                val mask = 1L shl bit
                if (otherHigh and mask != 0L) {
                    result -= otherBase + 64 + bit
                }
            }
        }

        return result
    }

    /**
     * Removes one value according to its position relative to base: below base it is searched in
     * the sorted extra array, in [0, 64) it is a low-word bit, and in [64, 128) a high-word bit.
     * Anything at or above base + 128 cannot be present, so this is returned unchanged.
     */
    operator fun minus(value: Long): ImmutableLongSet {
        val relative = value - base
        if (relative < 0) {
            val array = extraWords ?: return this
            val index = LongArrayUtils.binarySearch(array, value)
            // On a hit, the elements on both sides of the index are copied into a shorter array;
            // for example, removing index 1 of [3, 5, 9] gives [3, 9]. Dropping the last element
            // stores null instead of an empty array.
            if (index >= 0) {
                val oldSize = array.size
                val newSize = oldSize - 1

                val newArray = if (newSize == 0) {
                    null
                } else {
                    val arr = LongArray(newSize)
                    if (index > 0) {
                        array.copyInto(arr, 0, 0, index)
                    }
                    if (index < newSize) {
                        array.copyInto(arr, index, index + 1, oldSize)
                    }
                    arr
                }

                return ImmutableLongSet(
                    extraWords = newArray,
                    highWord = highWord,
                    lowWord = lowWord,
                    base = base
                )
            }
        } else if (relative < 64) {
            // Here relative is already known to lie in [0, 64), so the shift selects a low-word
            // bit. A clear bit means the value is absent, and the code falls through to return
            // this.
            val mask = 1L shl relative.toInt()
            if (lowWord and mask != 0L) {
                return ImmutableLongSet(
                    extraWords = extraWords,
                    highWord = highWord,
                    lowWord = lowWord and mask.inv(),
                    base = base
                )
            }
        } else if (relative < 128) {
            // The high-word bit index is relative minus 64; for example, base 128 and value 200
            // give relative 72 and bit 8.
            val index = (relative - 64).toInt()
            val mask = 1L shl index
            if (highWord and mask != 0L) {
                return ImmutableLongSet(
                    extraWords = extraWords,
                    highWord = highWord and mask.inv(),
                    lowWord = lowWord,
                    base = base
                )
            }
        }
        return this
    }

    /**
     * Values at or above base + 128 return false. Values below base are looked up in the sorted
     * extra array by binary search.
     */
    fun contains(value: Long): Boolean {
        val relative = value - base
        return when {
            relative in 0..<64 -> {
                (1L shl (relative.toInt()) and lowWord) != 0L
            }
            relative in 64..<128 -> {
                (1L shl((relative - 64).toInt()) and highWord) != 0L
            }
            // A relative value of 0 is already caught by the first branch, so this branch only
            // sees values below base.
            relative <= 0 -> {
                extraWords != null && LongArrayUtils.binarySearch(extraWords, value) >= 0
            }
            else -> false
        }
    }

    /**
     * Union of two sets; as in minus, the EMPTY shortcuts rely on identity with the shared
     * instance.
     */
    operator fun plus(other: ImmutableLongSet): ImmutableLongSet {
        if (other === EMPTY) return this
        if (this === EMPTY) return other

        val otherBase = other.base
        val otherExtra = other.extraWords
        val otherLow = other.lowWord
        val otherHigh = other.highWord
        val localLow = lowWord
        val localHigh = highWord

        // With equal base and the very same extra array instance, the union is the OR of each
        // word, and the shared extras carry over unchanged.
        if (otherBase == base && otherExtra === extraWords) {
            return ImmutableLongSet(
                extraWords = extraWords,
                highWord = localHigh or otherHigh,
                lowWord = localLow or otherLow,
                base = base
            )
        }

        // When this set has no extra array, its window bits are added into other instead. Other's
        // base and extras serve as the starting point, and only this set's bits are added one by
        // one.
        if (extraWords == null) {
            var result: ImmutableLongSet = other
            if (localLow != 0L) {
                for (bit in 0 until 64) {
                    val mask = 1L shl bit
                    if (localLow and mask != 0L) {
                        result += base + bit
                    }
                }
            }
            if (localHigh != 0L) {
                for (bit in 0 until 64) {
                    val mask = 1L shl bit
                    if (localHigh and mask != 0L) {
                        result += base + 64 + bit
                    }
                }
            }
            return result
        }

        // Otherwise, each value of other is added to this set one by one through plus(Long), which
        // may shift the window as values above it arrive.
        var result: ImmutableLongSet = this
        if (otherExtra != null) {
            for (value in otherExtra) {
                result += value
            }
        }
        if (otherLow != 0L) {
            for (bit in 0 until 64) {
                val mask = 1L shl bit
                if (otherLow and mask != 0L) {
                    result += otherBase + bit
                }
            }
        }
        if (otherHigh != 0L) {
            for (bit in 0 until 64) {
                val mask = 1L shl bit
                if (otherHigh and mask != 0L) {
                    result += otherBase + 64 + bit
                }
            }
        }
        return result
    }

    /**
     * Adds one value and returns this when the value is already present.
     */
    operator fun plus(value: Long): ImmutableLongSet {
        val relative = value - base
        var localLow = lowWord
        var localHigh = highWord

        if (relative < 64) {
            // A value below base goes into the extra array; when there is no array yet, a
            // one-element array is created.
            if (relative < 0) {
                val array = extraWords
                if (array == null) {
                    return ImmutableLongSet(
                        extraWords = longArrayOf(value),
                        highWord = localHigh,
                        lowWord = localLow,
                        base = base
                    )
                } else {
                    // A negative search result is decoded as -(index + 1), the insertion point.
                    // For example, adding 4 to [3, 5, 9] yields -2, insertion point 1, and [3, 4,
                    // 5, 9]. A non-negative result means the value is already present.
                    val index = LongArrayUtils.binarySearch(array, value)
                    if (index < 0) {
                        val insertIndex = -(index + 1)
                        val oldSize = array.size
                        val newArray = LongArray(oldSize + 1)
                        array.copyInto(newArray, 0, 0, insertIndex)
                        array.copyInto(newArray, insertIndex + 1, insertIndex, oldSize)
                        newArray[insertIndex] = value
                        return ImmutableLongSet(newArray, localHigh, localLow, base)
                    }
                }
            } else {
                val mask = 1L shl relative.toInt()
                if (localLow and mask == 0L) {
                    return ImmutableLongSet(extraWords, localHigh, localLow or mask, base)
                }
            }
        } else if (relative < 128) {
            val mask = 1L shl (relative - 64).toInt()
            if (localHigh and mask == 0L) {
                return ImmutableLongSet(extraWords, localHigh or mask, localLow, base)
            }
        } else {
            // A value at or above base + 128 requires the window to move up, so that the value
            // falls into the low word of the new window.
            if (!contains(value)) {
                // The new base is value + 1 rounded down to a multiple of 64; for example, value
                // 200 gives 201 / 64 * 64 = 192, so 200 lands at low-word bit 8.
                val newBase = (value + 1) / 64 * 64
                // If value + 1 overflows to a negative number, the base becomes Long.MAX_VALUE -
                // 127, which makes Long.MAX_VALUE the window's last slot.
                var actualNewBase = if (newBase < 0) Long.MAX_VALUE - 128 + 1 else newBase
                var currentBase = base
                var newExtra: LongArrayBuilder? = null

                // Move the window up one word at a time; bits falling below it go to the extra array
                while (true) {
                    // For example, with base 0 holding 5 and 70, adding 200: 5 spills, the window
                    // steps to 64, 70 spills, and the walk ends with empty words and base 192. If
                    // the walk reaches the target, currentBase becomes the base.
                    if (currentBase >= actualNewBase) {
                        actualNewBase = currentBase
                        break
                    }

                    // A non-zero low word has its set bits appended to a builder, created from the
                    // current extra array the first time it is needed. These values lie at or
                    // above the old base and are added in ascending order, so they come after
                    // every existing extra value.
                    val currentWord = localLow
                    if (currentWord != 0L) {
                        val builder = newExtra ?: LongArrayBuilder(extraWords).also { newExtra = it }
                        for (bit in 0 until 64) {
                            val mask = 1L shl bit
                            if (currentWord and mask != 0L) {
                                builder.list.add(currentBase + bit)
                            }
                        }
                    }

                    // Once the high word is empty, nothing is left in the window and both words
                    // end clear. Otherwise, the high word becomes the low word, 64 values higher,
                    // and the walk continues.
                    if (localHigh == 0L) {
                        localLow = 0L
                        break
                    }
                    currentBase += 64
                    localLow = localHigh
                    localHigh = 0L
                }

                // The builder contents become a plain array; if no word spilled, the old extra
                // array is reused as it is.
                val finalExtra = if (newExtra == null) {
                    extraWords
                } else {
                    val builder = newExtra as LongArrayBuilder
                    val builderSize = builder.list.size
                    (if (builderSize == 0) null else {
                        LongArray(builderSize).also {
                            for (i in 0 until builderSize) {
                                it[i] = builder.list[i]
                            }
                        }
                    }) ?: extraWords
                }

                // The rebuilt set now covers value in its window, so the recursive plus sets the
                // matching bit.
                return ImmutableLongSet(finalExtra, localHigh, localLow, actualNewBase).plus(value)
            }
        }
        return this
    }

    /**
     * A lazy sequence walks the extras, then the low-word bits, then the high-word bits. Because
     * the extras lie below base, this yields ascending order.
     */
    override fun iterator(): Iterator<Long> {
        return kotlin.sequences.iterator {
            val array = extraWords
            if (array != null) {
                for (value in array) {
                    yield(value)
                }
            }
            if (lowWord != 0L) {
                for (bit in 0 until 64) {
                    if (lowWord and (1L shl bit) != 0L) {
                        yield(base + bit)
                    }
                }
            }
            if (highWord != 0L) {
                for (bit in 0 until 64) {
                    if (highWord and (1L shl bit) != 0L) {
                        yield(base + 64 + bit)
                    }
                }
            }
        }
    }

    override fun toString(): String {
        // Lists the elements through the iterator after the default object string.
        return super.toString() + " [" + map { it.toString() }.joinToString(", ") + ']'
    }

    companion object {
        /**
         * The shared empty set; the identity checks in plus and minus compare against this
         * instance.
         */
        val EMPTY = ImmutableLongSet(null, 0L, 0L, 0L)
    }
}
