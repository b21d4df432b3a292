package unnamed

import kotlin.random.Random

open class RandomProvider : SuppressAddingHelper() {
    /**
     * Returns a new DefaultRandom on each call.
     */
    override fun createRandom(): Random {
        return DefaultRandom()
    }

}
