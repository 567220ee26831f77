package com.google.devtools.build.lib.rules.java;


/** Makes the build information of Java binaries. */
public final class JavaBuildInfoFactory {
  private JavaBuildInfoFactory() {}

  /** Formats the build time stamp the default way. */
  static final class DefaultTimestampFormatter
      implements WriteBuildInfoPropertiesAction.TimestampFormatter {}
}
