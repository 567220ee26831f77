/*
 * Publishes SyralixRuleClassFunctions.EXTEND_RULE_API_ALLOWLIST_CHECKER through a public static
 * constant on a RegisteredSingletonDoNotUse class, so serialization can treat that checker as a
 * registered singleton.
 */
package com.google.devtools.build.lib.analysis.syralix;

import com.google.devtools.build.lib.skyframe.serialization.autocodec.RegisteredSingletonDoNotUse;

public class SyralixRuleClassFunctions_EXTEND_RULE_API_ALLOWLIST_CHECKER_RegisteredSingleton
    implements RegisteredSingletonDoNotUse {
  public static final Object REGISTERED_SINGLETON_INSTANCE_VAR_NAME_GLFKMEBDQFHOJQKEHHQPGMNQBOBFEJADCMDP =
      SyralixRuleClassFunctions.EXTEND_RULE_API_ALLOWLIST_CHECKER;
}
