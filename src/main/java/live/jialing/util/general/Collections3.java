/*
 * Null-tolerant emptiness check for any Iterable.
 */
package live.jialing.util.general;

/**
 * 集合工具类
 */
public class Collections3 {

    /**
     * 为null或没有元素时返回true
     */
    public static boolean isEmpty(Iterable<?> iterable) {
        // Asks a fresh iterator only for its first element, so it never walks the whole iterable.
        return iterable == null || !iterable.iterator().hasNext();
    }
}
