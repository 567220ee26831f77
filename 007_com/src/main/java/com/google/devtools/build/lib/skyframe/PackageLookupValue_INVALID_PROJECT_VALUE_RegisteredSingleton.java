/*
 * Holds PackageLookupValue.INVALID_PROJECT_VALUE in a public static final field of a
 * RegisteredSingletonDoNotUse class, registering it as a serialization singleton.
 */
package com.google.devtools.build.lib.skyframe;

import com.google.devtools.build.lib.skyframe.serialization.autocodec.RegisteredSingletonDoNotUse;

@SuppressWarnings("CheckReturnValue")
public class PackageLookupValue_INVALID_PROJECT_VALUE_RegisteredSingleton
    implements RegisteredSingletonDoNotUse {
  /**
   * Refers to the very same instance rather than a copy.
   */
  public static final Object REGISTERED_SINGLETON_INSTANCE_VAR_NAME_GLFKMEBDQFHOJQKEHHQPGMNQBOBFEJADCMDP =
      PackageLookupValue.INVALID_PROJECT_VALUE;
}
