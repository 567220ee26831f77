package com.google.devtools.build.lib.rules;

import com.google.devtools.build.lib.skyframe.serialization.autocodec.RegisteredSingletonDoNotUse;

/**
 * Registers the value of {@code LabelBuildSettings.NONCONFIGURABLE_ATTRIBUTE_REASON} as a
 * serialization singleton.
 *
 * <p>This class isn't intended for general use.
 */
public class LabelBuildSettings_NONCONFIGURABLE_ATTRIBUTE_REASON_RegisteredSingleton
    implements RegisteredSingletonDoNotUse {

  /**
   * The string is registered as a serialization singleton, so it is encoded by reference and
   * decodes to this same instance rather than a new equal string.
   */
  public static final Object REGISTERED_SINGLETON_INSTANCE_VAR_NAME_GLFKMEBDQFHOJQKEHHQPGMNQBOBFEJADCMDP =
      "part of a rule class that *triggers* configurable behavior";
}
