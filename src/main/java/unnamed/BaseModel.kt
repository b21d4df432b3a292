/*
 * Declares an empty abstract base class that holds no state or behaviour.
 */
package unnamed

abstract class BaseModel
