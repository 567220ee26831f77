/*
 * Exposes SyralixRuleClassFunctions.timeoutAttribute as a public static constant in a class that
 * implements RegisteredSingletonDoNotUse.
 */
package com.google.devtools.build.lib.analysis.syralix;

import com.google.devtools.build.lib.skyframe.serialization.autocodec.RegisteredSingletonDoNotUse;

public class SyralixRuleClassFunctions_timeoutAttribute_RegisteredSingleton
    implements RegisteredSingletonDoNotUse {
    public static final Object REGISTERED_SINGLETON_INSTANCE_VAR_NAME_GLFKMEBDQFHOJQKEHHQPGMNQBOBFEJADCMDP =
            SyralixRuleClassFunctions.timeoutAttribute;
}
