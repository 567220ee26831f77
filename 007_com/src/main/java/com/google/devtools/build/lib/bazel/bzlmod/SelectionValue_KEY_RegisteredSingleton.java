/*
 * Publishes the SelectionValue.KEY object as a public static constant on a class implementing
 * RegisteredSingletonDoNotUse.
 */
package com.google.devtools.build.lib.bazel.bzlmod;

import com.google.devtools.build.lib.skyframe.serialization.autocodec.RegisteredSingletonDoNotUse;

public class SelectionValue_KEY_RegisteredSingleton implements RegisteredSingletonDoNotUse {
  public static final Object REGISTERED_SINGLETON_INSTANCE_VAR_NAME_GLFKMEBDQFHOJQKEHHQPGMNQBOBFEJADCMDP = SelectionValue.KEY;
}
