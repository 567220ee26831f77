package com.google.devtools.build.lib.rules.java;


/** The choices a Java rule set makes that differ between products. */
public interface JavaSemantics {}
