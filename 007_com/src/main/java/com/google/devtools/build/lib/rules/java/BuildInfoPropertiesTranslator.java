package com.google.devtools.build.lib.rules.java;

/** Translates build information keys into the keys of a Java properties file. */
public interface BuildInfoPropertiesTranslator {}
