package unnamed;

import java.lang.reflect.Type;

public interface ObjectTypeStore
        extends
            ObjectStore {

    /**
     * Looked up by the same key strings that setValue takes.
     */
    Type getType(String key);

    /**
     * Sets to <code>value</code> the key's property of this ObjectTypeStore.
     * 
     * @param key the key's property
     * @param value the property's new value
     */
    void setValue(String key, Object value);

}
