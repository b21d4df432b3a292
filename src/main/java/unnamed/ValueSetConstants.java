/*
 * EMPTY is one shared anonymous ValueSet that ignores the key: intValue(7) and intValue(0) both
 * give 0, and objectValue returns null whatever type is asked.
 */
package unnamed;

import com.bykv.vk.openvk.api.proto.ValueSet;

/**
 * Shared values of the Bridge protocol. EMPTY is the value set of a bridge that carries no data:
 * every slot reads as zero, false or null.
 */
public final class ValueSetConstants {

    public static final ValueSet EMPTY = new ValueSet() {
        @Override
        public int intValue(int key) {
            return 0;
        }

        @Override
        public long longValue(int key) {
            return 0L;
        }

        @Override
        public boolean booleanValue(int key) {
            return false;
        }

        @Override
        public <T> T objectValue(int key, Class<T> type) {
            return null;
        }
    };

    private ValueSetConstants() {
    }
}
