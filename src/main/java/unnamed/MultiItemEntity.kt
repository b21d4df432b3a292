/*
 * Gives each implementing item an integer type to tell item kinds apart.
 */
package unnamed

interface MultiItemEntity {
   fun getItemType() :Int
}
