/*
 * Exposes the JavaInfo.PROVIDER instance as a public static constant on a class implementing
 * RegisteredSingletonDoNotUse.
 */
package com.google.devtools.build.lib.rules.java;

import com.google.devtools.build.lib.skyframe.serialization.autocodec.RegisteredSingletonDoNotUse;

public class JavaInfo_PROVIDER_RegisteredSingleton implements RegisteredSingletonDoNotUse {
    public static final Object REGISTERED_SINGLETON_INSTANCE_VAR_NAME_GLFKMEBDQFHOJQKEHHQPGMNQBOBFEJADCMDP = JavaInfo.PROVIDER;
}
