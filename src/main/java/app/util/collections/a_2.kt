@file:JvmName("a_2")

package app.util.collections

private val EMPTY_ARRAY = arrayOfNulls<Any?>(0)

/**
 * Copies the elements into a new Object array. An empty collection always returns the one shared
 * zero-length array, and the result is trimmed when fewer elements arrive than size reported.
 */
fun a(collection: Collection<*>): Array<Any?> {
    val size = collection.size
    if (size == 0) {
        return EMPTY_ARRAY
    }
    val it = collection.iterator()

    // Test whether iterator is empty
    if (!it.hasNext()) {
        return EMPTY_ARRAY
    }
    var i = 0
    var r = arrayOfNulls<Any>(size)
    while (true) {
        r[i++] = it.next()
        // Array is full: grow it by about half while elements remain
        if (i >= r.size) {
            // Do not continue if there are no more elements, return a compact array.
            if (!it.hasNext()) {
                break
            }
            // Grows capacity by about half: i=10 gives (31)>>>1 = 15. If i*3+1 overflows Int,
            // newCap is no longer above i and the array jumps to Int.MAX_VALUE - 2 instead.
            val newCap = (i * 3 + 1).ushr(1)
            r = if (newCap > i) r.copyOf(newCap) else if (i < Int.MAX_VALUE - 2) r.copyOf(Int.MAX_VALUE - 2) else throw OutOfMemoryError()
        } else {
            // Do not continue if there are no more elements, return a compact array.
            if (!it.hasNext()) {
                r = r.copyOf(i)
                break
            }
        }
    }
    return r
}

fun a(collection: Collection<*>, array: Array<Any?>?): Array<Any?> {
    if (array == null) {
        throw NullPointerException()
    }
    var a: Array<Any?>
    val size = collection.size
    if (size == 0) {
        // An empty collection returns the caller's array, marking its first slot null when it has
        // one.
        if (array.size > 0) array[0] = null
        return array
    }
    val it = collection.iterator()

    // Test whether iterator is empty
    if (!it.hasNext()) {
        if (array.size > 0) array[0] = null
        return array
    }
    // Reuses the caller's array when it is large enough, otherwise allocates one of the same
    // component type sized to the collection.
    a = if (size <= array.size) array else java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
    var i = 0
    while (true) {
        a[i++] = it.next()
        // Array is full: grow it by about half while elements remain
        if (i >= a.size) {
            // Do not continue if there are no more elements, return a compact array.
            if (!it.hasNext()) {
                break
            }
            val newCap = (i * 3 + 1).ushr(1)
            a = if (newCap > i) a.copyOf(newCap) else if (i < Int.MAX_VALUE - 2) a.copyOf(Int.MAX_VALUE - 2) else throw OutOfMemoryError()
        } else {
            // Do not continue if there are no more elements, return a compact array.
            if (!it.hasNext()) {
                // When the caller's array had room to spare, the slot after the last element is
                // set to null and the array itself is returned, never a trimmed copy.
                if (a === array) {
                    array[i] = null
                    return array
                }
                a = a.copyOf(i)
                break
            }
        }
    }
    return a
}
