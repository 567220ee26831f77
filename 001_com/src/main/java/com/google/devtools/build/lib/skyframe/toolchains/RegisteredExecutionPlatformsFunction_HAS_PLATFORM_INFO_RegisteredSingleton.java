/*
 * Publishes RegisteredExecutionPlatformsFunction.HAS_PLATFORM_INFO as a public static final field
 * on a class implementing RegisteredSingletonDoNotUse, so serialization treats that object as a
 * registered singleton.
 */
package com.google.devtools.build.lib.skyframe.toolchains;

import com.google.devtools.build.lib.skyframe.serialization.autocodec.RegisteredSingletonDoNotUse;

/** Registered singleton object provider. */
public class RegisteredExecutionPlatformsFunction_HAS_PLATFORM_INFO_RegisteredSingleton
    implements RegisteredSingletonDoNotUse {
  public static final Object REGISTERED_SINGLETON_INSTANCE_VAR_NAME_GLFKMEBDQFHOJQKEHHQPGMNQBOBFEJADCMDP =
      RegisteredExecutionPlatformsFunction.HAS_PLATFORM_INFO;
}
