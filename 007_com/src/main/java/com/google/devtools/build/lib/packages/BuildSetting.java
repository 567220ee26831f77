package com.google.devtools.build.lib.packages;

/** What makes a rule a build setting: a value that a flag can set. */
public interface BuildSetting {}
