package com.google.devtools.build.lib.analysis.config;

import com.google.devtools.common.options.OptionsBase;

/** The options a configuration fragment is made from. */
public abstract class FragmentOptions extends OptionsBase {}
