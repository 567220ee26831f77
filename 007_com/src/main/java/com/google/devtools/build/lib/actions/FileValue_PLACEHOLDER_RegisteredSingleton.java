/*
 * Exposes FileValue.PLACEHOLDER through a static field of a RegisteredSingletonDoNotUse class, so
 * serialization can treat that one instance as a registered singleton.
 */
package com.google.devtools.build.lib.actions;

import com.google.devtools.build.lib.skyframe.serialization.autocodec.RegisteredSingletonDoNotUse;

/**
 * Registers {@link FileValue#PLACEHOLDER} as a serialization singleton.
 */
public class FileValue_PLACEHOLDER_RegisteredSingleton implements RegisteredSingletonDoNotUse {
  /**
   * Holds the same reference as FileValue.PLACEHOLDER, not a copy, so identity comparisons against
   * it hold.
   */
  public static final FileValue REGISTERED_SINGLETON_INSTANCE_VAR_NAME_GLFKMEBDQFHOJQKEHHQPGMNQBOBFEJADCMDP =
      FileValue.PLACEHOLDER;
}
