/*
 * Exposes the IgnoredPackagePrefixesValue EMPTY_LIST instance through a public static field on a
 * class implementing the autocodec RegisteredSingletonDoNotUse interface.
 */
package com.google.devtools.build.lib.skyframe;

import com.google.devtools.build.lib.skyframe.serialization.autocodec.RegisteredSingletonDoNotUse;

/** Binder for {@link com.google.devtools.build.lib.skyframe.IgnoredPackagePrefixesValue#EMPTY_LIST}. */
public class IgnoredPackagePrefixesValue_EMPTY_LIST_RegisteredSingleton
    implements RegisteredSingletonDoNotUse {
  /**
   * Holds the same object as EMPTY_LIST, copied by reference when this class is initialized.
   */
  public static final Object REGISTERED_SINGLETON_INSTANCE_VAR_NAME_GLFKMEBDQFHOJQKEHHQPGMNQBOBFEJADCMDP =
      com.google.devtools.build.lib.skyframe.IgnoredPackagePrefixesValue.EMPTY_LIST;
}
