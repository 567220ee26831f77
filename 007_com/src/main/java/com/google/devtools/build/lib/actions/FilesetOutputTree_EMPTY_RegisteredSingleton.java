/*
 * Exposes FilesetOutputTree.EMPTY through a public static field on a class implementing the
 * serialization singleton-registration interface.
 */
package com.google.devtools.build.lib.actions;

import com.google.devtools.build.lib.skyframe.serialization.autocodec.RegisteredSingletonDoNotUse;

public class FilesetOutputTree_EMPTY_RegisteredSingleton implements RegisteredSingletonDoNotUse {
  public static final Object REGISTERED_SINGLETON_INSTANCE_VAR_NAME_GLFKMEBDQFHOJQKEHHQPGMNQBOBFEJADCMDP = FilesetOutputTree.EMPTY;
}
