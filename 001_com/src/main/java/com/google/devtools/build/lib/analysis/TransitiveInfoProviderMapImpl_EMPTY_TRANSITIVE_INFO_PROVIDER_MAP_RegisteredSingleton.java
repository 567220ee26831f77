/*
 * Holds TransitiveInfoProviderMapImpl.EMPTY_TRANSITIVE_INFO_PROVIDER_MAP in a public static field
 * of a class marked RegisteredSingletonDoNotUse, from the autocodec serialization package.
 */
package com.google.devtools.build.lib.analysis;

import com.google.devtools.build.lib.skyframe.serialization.autocodec.RegisteredSingletonDoNotUse;

public class TransitiveInfoProviderMapImpl_EMPTY_TRANSITIVE_INFO_PROVIDER_MAP_RegisteredSingleton
    implements RegisteredSingletonDoNotUse {
  public static final Object REGISTERED_SINGLETON_INSTANCE_VAR_NAME_GLFKMEBDQFHOJQKEHHQPGMNQBOBFEJADCMDP =
      TransitiveInfoProviderMapImpl.EMPTY_TRANSITIVE_INFO_PROVIDER_MAP;
}
