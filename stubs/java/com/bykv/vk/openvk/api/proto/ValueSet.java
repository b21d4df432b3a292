/* Plain stand-in for the Pangle (CSJ/GroMore) ad SDK, which no registry serves: not the SDK, only the types and members this project calls. */
package com.bykv.vk.openvk.api.proto;

/** Arguments of a Bridge call, read by slot. */
public interface ValueSet {
    int intValue(int key);

    long longValue(int key);

    boolean booleanValue(int key);

    <T> T objectValue(int key, Class<T> type);
}
