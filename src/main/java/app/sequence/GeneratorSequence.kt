/*
 * Lazily yields initialSupplier's value, then getNextValue applied to each previous value,
 * stopping at the first null; each iterator() call starts a fresh walk.
 */
package app.sequence

internal class GeneratorSequence<T : Any>(private val initialSupplier: () -> T?, private val getNextValue: (T) -> T?) : Sequence<T> {
    override fun iterator(): Iterator<T> = object : Iterator<T> {
        // -2: not started, -1: next item must be computed, 0: no more items, 1: item ready
        private var nextState = -2
        private var nextItem: T? = null

        private fun calcNext() {
            nextItem = if (nextState == -2){
                initialSupplier.invoke()
            } else {
                // Reached only in state -1, which next() sets after returning a non-null item, so
                // nextItem still holds that item here.
                getNextValue.invoke(nextItem!!)
            }
            nextState = if (nextItem == null) 0 else 1
        }

        override fun next(): T {
            if (nextState < 0) calcNext()

            if (nextState == 0) throw NoSuchElementException()
            val result = nextItem as T
            nextState = -1
            return result
        }

        override fun hasNext(): Boolean {
            // Computes at most once per item; repeated hasNext() calls keep state 1 or 0.
            if (nextState < 0) calcNext()
            return nextState == 1
        }
    }
}
