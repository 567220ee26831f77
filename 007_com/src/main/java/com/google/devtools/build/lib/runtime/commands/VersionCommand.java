/*
 * Implements version by loading a bundled properties resource and printing its build label. By
 * default the label follows a Build label: prefix. With --gnu_format it follows the build name on
 * a single line.
 */
package com.google.devtools.build.lib.runtime.commands;

import com.google.devtools.build.lib.runtime.BlazeCommand;
import com.google.devtools.build.lib.runtime.BlazeCommandResult;
import com.google.devtools.build.lib.runtime.Command;
import com.google.devtools.build.lib.runtime.CommandEnvironment;
import com.google.devtools.common.options.Option;
import com.google.devtools.common.options.OptionDocumentationCategory;
import com.google.devtools.common.options.OptionEffectTag;
import com.google.devtools.common.options.OptionsBase;
import com.google.devtools.common.options.OptionsClass;
import com.google.devtools.common.options.OptionsParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Properties;

/** Prints the version of the program, as the build recorded it in its build data. */
@Command(
    name = "version",
    options = {VersionCommand.VersionOptions.class},
    shortDescription = "Prints version information.",
    help = "Prints the version of the program.")
public final class VersionCommand implements BlazeCommand {
  /** The build data that the build writes into the program's resources. */
  private static final String BUILD_DATA = "/build-data.properties";

  /** Options for the version command. */
  @OptionsClass
  public abstract static class VersionOptions extends OptionsBase {
    @Option(
        name = "gnu_format",
        defaultValue = "false",
        documentationCategory = OptionDocumentationCategory.OUTPUT_PARAMETERS,
        effectTags = {OptionEffectTag.TERMINAL_OUTPUT},
        help = "If set, prints the program name and version on one line, as the GNU standards ask.")
    public abstract boolean getGnuFormat();
  }

  @Override
  public BlazeCommandResult exec(CommandEnvironment env, OptionsParser options) {
    Properties buildData = new Properties();
    // The resource path starts with a slash, so it is looked up from the root of the class path,
    // not relative to this package. Try-with-resources closes the stream whether or not loading
    // succeeds.
    try (InputStream in = VersionCommand.class.getResourceAsStream(BUILD_DATA)) {
      buildData.load(in);
    } catch (IOException e) {
      // exec declares no checked exceptions, so a read failure is rethrown unchecked. It ends the
      // command instead of printing a partial version.
      throw new UncheckedIOException(e);
    }
    String label = buildData.getProperty("build.label");
    // Example: with build.name set to tool and build.label set to 1.2.3, GNU format prints tool
    // 1.2.3 and the default prints Build label: 1.2.3.
    if (options.getOptions(VersionOptions.class).getGnuFormat()) {
      env.getOutErr().printOutLn(buildData.getProperty("build.name") + " " + label);
    } else {
      env.getOutErr().printOutLn("Build label: " + label);
    }
    return BlazeCommandResult.success();
  }
}
