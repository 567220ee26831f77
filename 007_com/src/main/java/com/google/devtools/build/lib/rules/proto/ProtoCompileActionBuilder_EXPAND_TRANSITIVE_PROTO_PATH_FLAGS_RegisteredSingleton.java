/*
 * Exposes ProtoCompileActionBuilder.EXPAND_TRANSITIVE_PROTO_PATH_FLAGS as a public constant on a
 * RegisteredSingletonDoNotUse class, so code that scans those classes can reach that exact
 * instance.
 */
package com.google.devtools.build.lib.rules.proto;

import com.google.devtools.build.lib.skyframe.serialization.autocodec.RegisteredSingletonDoNotUse;

public class ProtoCompileActionBuilder_EXPAND_TRANSITIVE_PROTO_PATH_FLAGS_RegisteredSingleton
        implements RegisteredSingletonDoNotUse {
    public static final Object
            REGISTERED_SINGLETON_INSTANCE_VAR_NAME_GLFKMEBDQFHOJQKEHHQPGMNQBOBFEJADCMDP =
            ProtoCompileActionBuilder.EXPAND_TRANSITIVE_PROTO_PATH_FLAGS;
}
