/* Plain stand-in for the Pangle (CSJ/GroMore) ad SDK, which no registry serves: not the SDK, only the types and members this project calls. */
package com.bykv.vk.openvk.api.proto;

/** A callback channel: calls arrive as a method id with their arguments in a ValueSet. */
public interface Bridge {
    <T> T call(int method, ValueSet values, Class<T> returnType);

    ValueSet values();
}
