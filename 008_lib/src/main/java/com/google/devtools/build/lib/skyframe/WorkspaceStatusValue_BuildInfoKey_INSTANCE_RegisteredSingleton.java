/*
 * Holds a public static reference to WorkspaceStatusValue.BuildInfoKey.INSTANCE inside a class
 * that implements the RegisteredSingletonDoNotUse marker.
 */
package com.google.devtools.build.lib.skyframe;

import com.google.devtools.build.lib.skyframe.serialization.autocodec.RegisteredSingletonDoNotUse;

public class WorkspaceStatusValue_BuildInfoKey_INSTANCE_RegisteredSingleton implements RegisteredSingletonDoNotUse {

    public static final WorkspaceStatusValue.BuildInfoKey REGISTERED_SINGLETON_INSTANCE_VAR_NAME_GLFKMEBDQFHOJQKEHHQPGMNQBOBFEJADCMDP = WorkspaceStatusValue.BuildInfoKey.INSTANCE;
}
