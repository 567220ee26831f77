package com.google.devtools.build.lib.rules.objc;

import com.google.devtools.build.lib.skyframe.serialization.autocodec.RegisteredSingletonDoNotUse;

/**
 * No-op class that provides the java static member {@code
 * REGISTERED_SINGLETON_INSTANCE_VAR_NAME_GLFKMEBDQFHOJQKEHHQPGMNQBOBFEJADCMDP} as an
 * implementation of {@link RegisteredSingletonDoNotUse}.
 */
// @formatter:off
@SuppressWarnings("UnnecessarilyFullyQualified")
public class ObjcProvider_FORCE_LOAD_LIBRARY_RegisteredSingleton
    implements RegisteredSingletonDoNotUse {
  /**
   * The serialization framework finds this field by its fixed name and registers
   * ObjcProvider.FORCE_LOAD_LIBRARY as a singleton, so keep the name unchanged.
   */
  public static final Object REGISTERED_SINGLETON_INSTANCE_VAR_NAME_GLFKMEBDQFHOJQKEHHQPGMNQBOBFEJADCMDP = ObjcProvider.FORCE_LOAD_LIBRARY;
}
