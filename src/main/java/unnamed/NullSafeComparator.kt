package unnamed

/**
 * Orders two nullable Comparables with null first. For example, (null, 3) gives -1, (3, null)
 * gives 1 and (2, 3) gives a negative number. Because T allows different runtime types, the
 * unchecked cast leaves a type mismatch to fail inside compareTo.
 */
class NullSafeComparator {
    companion object {
        @JvmStatic
        fun <T : Comparable<*>> compareNullable(a: T?, b: T?): Int {
            // 如果对象引用相同（包括都为null），直接返回0
            if (a === b) {
                return 0
            }
            // 在这里a和b不会同时为null，可以安全地进行空值检查
            // 如果a为null，按升序规则，它应该排在前面
            if (a == null) {
                return -1
            }
            // 如果b为null，按升序规则，b应该排在a的前面
            if (b == null) {
                return 1
            }
            // 如果a和b都不为null，使用Comparable的compareTo方法
            @Suppress("UNCHECKED_CAST")
            return (a as Comparable<Any>).compareTo(b)
        }
    }
}
