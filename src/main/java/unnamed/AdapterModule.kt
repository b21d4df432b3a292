package unnamed

open class AdapterModule {
    fun reset() {
        throw NullPointerException()
    }

    fun finish() {
        throw NullPointerException()
    }

    fun currentState(): ModuleState {
        throw NullPointerException()
    }

    fun onPositionBound(position: Int) {
        throw NullPointerException()
    }

    fun hasView(): Boolean {
        throw NullPointerException()
    }
}
