package com.google.devtools.build.lib.buildtool;

import com.google.devtools.common.options.OptionsBase;

/** The options of a build request. */
public abstract class BuildRequestOptions extends OptionsBase {}
