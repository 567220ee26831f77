/*
 * Exposes the shared PUBLIC_VISIBILITY nested set through a static field of a
 * RegisteredSingletonDoNotUse class, so serialization can register that constant.
 */
package com.google.devtools.build.lib.analysis;

import com.google.devtools.build.lib.skyframe.serialization.autocodec.RegisteredSingletonDoNotUse;

public class VisibilityProvider_PUBLIC_VISIBILITY_RegisteredSingleton implements RegisteredSingletonDoNotUse {
  public static final Object REGISTERED_SINGLETON_INSTANCE_VAR_NAME_GLFKMEBDQFHOJQKEHHQPGMNQBOBFEJADCMDP = VisibilityProvider.PUBLIC_VISIBILITY;
}
