/*
 * Read access to a data source by index: an item count and a lookup for each index.
 */
package unnamed;

public interface ItemProvider<T> {

    /**
     * 获取数据数量
     */
    int getCount();

    /**
     * 获取单条数据
     */
    T getItem(int index);
}
