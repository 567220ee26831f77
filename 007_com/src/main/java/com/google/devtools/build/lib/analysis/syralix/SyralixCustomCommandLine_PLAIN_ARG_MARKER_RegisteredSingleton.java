/*
 * Publishes the existing SyralixCustomCommandLine.PLAIN_ARG_MARKER object through a static field
 * of a RegisteredSingletonDoNotUse class, for the serialization autocodec package.
 */
package com.google.devtools.build.lib.analysis.syralix;

import com.google.devtools.build.lib.skyframe.serialization.autocodec.RegisteredSingletonDoNotUse;

public class SyralixCustomCommandLine_PLAIN_ARG_MARKER_RegisteredSingleton
    implements RegisteredSingletonDoNotUse {
  /**
   * Holds a reference to the same marker object, not a new one, so identity comparisons against
   * the marker still match.
   */
  public static final Object REGISTERED_SINGLETON_INSTANCE_VAR_NAME_GLFKMEBDQFHOJQKEHHQPGMNQBOBFEJADCMDP =
      SyralixCustomCommandLine.PLAIN_ARG_MARKER;
}
