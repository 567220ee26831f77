package com.google.devtools.build.lib.rules.cpp;

/** The kinds of files that C++ actions make and read. */
public enum ArtifactCategory {
  STATIC_LIBRARY,
  ALWAYSLINK_STATIC_LIBRARY,
  DYNAMIC_LIBRARY,
  INTERFACE_LIBRARY,
  OBJECT_FILE,
  PIC_FILE,
  EXECUTABLE
}
