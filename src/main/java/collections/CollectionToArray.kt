package collections

import java.util.Arrays

/**
 * Shared zero-length result for empty collections; having no slots, it cannot be written through.
 */
@JvmField
val EMPTY_ARRAY = emptyArray<Any?>()

/**
 * Returns an array containing all of the elements of [collection] in iteration order.
 *
 * The array grows or is trimmed to the number of elements the iterator actually returns,
 * so a size that changes while copying is tolerated. An empty collection yields the shared
 * [EMPTY_ARRAY].
 *
 * @return an array containing all of the elements in [collection]
 */
fun toArray(collection: Collection<*>): Array<Any?> {
    // The reported size is only the first guess at capacity; the iterator decides the final
    // length.
    val size = collection.size
    var result = EMPTY_ARRAY
    if (size != 0) {
        val itr = collection.iterator()

        if (itr.hasNext()) {
            result = arrayOfNulls(size)
            var i = 0
            while (true) {
                result[i++] = itr.next()

                if (i >= result.size) {
                    if (!itr.hasNext()) {
                        return result
                    }
                    // Grow by about half, rounded up: i = 10 gives 31 ushr 1 = 15; ushr keeps a
                    // wrapped i * 3 + 1 non-negative.
                    var cap = (i * 3 + 1) ushr 1
                    // A capacity no larger than i means the growth wrapped, so clamp to the
                    // largest size or fail once there.
                    if (cap <= i) {
                        if (i >= Integer.MAX_VALUE - 2)
                            throw OutOfMemoryError()
                        cap = Integer.MAX_VALUE - 2
                    }
                    result = result.copyOf(cap)
                } else if (!itr.hasNext()) {
                    // The iterator ran out before the array filled, so trim to the i elements
                    // read.
                    result = result.copyOf(i)
                    return result
                }
            }
        }
    }

    return result
}

/**
 * Copies the elements of [collection] into [buffer] when it is large enough, otherwise into a
 * new array with the same component type. When [buffer] is used and has room left, the slot
 * after the last element is set to null.
 */
fun toArray(collection: Collection<*>, buffer: Array<Any?>): Array<Any?> {
    var r = buffer
    val size = collection.size

    if (size == 0) {
        if (r.isNotEmpty())
            r[0] = null
        return r
    }
    var i: Int

    val itr = collection.iterator()
    if (itr.hasNext()) {
        // Reuse the buffer only if the reported size fits; otherwise keep its component type, so a
        // String array buffer yields a String array.
        var dest = if (size <= r.size)
            r
        else
            java.lang.reflect.Array.newInstance(r.javaClass.getComponentType(), size) as Array<Any?>
        i = 0
        while (true) {
            dest[i++] = itr.next()
            if (i >= dest.size) {
                if (!itr.hasNext()) {
                    return dest
                }
                var cap = (i * 3 + 1) ushr 1
                if (cap <= i) {
                    if (i >= Integer.MAX_VALUE - 2)
                        throw OutOfMemoryError()
                    cap = Integer.MAX_VALUE - 2
                }
                dest = Arrays.copyOf(dest, cap)
            } else if (!itr.hasNext()) {
                // Here i is below dest.size, so slot i exists; null marks the end and later slots
                // keep their old contents.
                return if (dest === r) {
                    r[i] = null
                    r
                } else
                    Arrays.copyOf(dest, i)
            }
        }
    } else {
        // The size was nonzero but the iterator had nothing, treated the same as empty.
        if (r.isNotEmpty())
            r[0] = null
        return r
    }
}
