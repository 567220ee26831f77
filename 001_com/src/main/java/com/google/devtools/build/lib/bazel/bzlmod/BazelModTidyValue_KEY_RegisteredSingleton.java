/*
 * Publishes BazelModTidyValue.KEY as a public static constant in a class marked
 * RegisteredSingletonDoNotUse from the serialization autocodec package.
 */
package com.google.devtools.build.lib.bazel.bzlmod;

import com.google.devtools.build.lib.skyframe.serialization.autocodec.RegisteredSingletonDoNotUse;

public class BazelModTidyValue_KEY_RegisteredSingleton implements RegisteredSingletonDoNotUse {
  public static final Object REGISTERED_SINGLETON_INSTANCE_VAR_NAME_GLFKMEBDQFHOJQKEHHQPGMNQBOBFEJADCMDP = BazelModTidyValue.KEY;
}
