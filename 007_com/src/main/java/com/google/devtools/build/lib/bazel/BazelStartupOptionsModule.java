package com.google.devtools.build.lib.bazel;

import com.google.common.base.CharMatcher;
import com.google.common.base.Splitter;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableListMultimap;
import com.google.devtools.build.lib.runtime.BlazeModule;
import com.google.devtools.common.options.Option;
import com.google.devtools.common.options.OptionDocumentationCategory;
import com.google.devtools.common.options.OptionEffectTag;
import com.google.devtools.common.options.OptionsBase;
import com.google.devtools.common.options.OptionsClass;
import com.google.devtools.common.options.OptionsParsingException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

/** Provides the startup options that say which rc files the program reads. */
public final class BazelStartupOptionsModule extends BlazeModule {
  /** The rc file's name in the workspace and in the home directory. */
  static final String RC_FILE_NAME = ".blazerc";

  /** The system-wide rc file. */
  static final Path SYSTEM_RC = Path.of("/etc/blazerc");

  /** Startup options: the rc files to read. */
  @OptionsClass
  public abstract static class Options extends OptionsBase {
    @Option(
        name = "blazerc",
        defaultValue = "null",
        allowMultiple = true,
        documentationCategory = OptionDocumentationCategory.BAZEL_CLIENT_OPTIONS,
        effectTags = {OptionEffectTag.CHANGES_INPUTS},
        help = "An rc file to read after the system, workspace and home rc files; may be given"
            + " several times.")
    public abstract List<String> getBlazerc();

    @Option(
        name = "system_rc",
        defaultValue = "true",
        documentationCategory = OptionDocumentationCategory.BAZEL_CLIENT_OPTIONS,
        effectTags = {OptionEffectTag.CHANGES_INPUTS},
        help = "Whether to read the system-wide rc file.")
    public abstract boolean getSystemRc();

    @Option(
        name = "workspace_rc",
        defaultValue = "true",
        documentationCategory = OptionDocumentationCategory.BAZEL_CLIENT_OPTIONS,
        effectTags = {OptionEffectTag.CHANGES_INPUTS},
        help = "Whether to read the rc file of the workspace.")
    public abstract boolean getWorkspaceRc();

    @Option(
        name = "home_rc",
        defaultValue = "true",
        documentationCategory = OptionDocumentationCategory.BAZEL_CLIENT_OPTIONS,
        effectTags = {OptionEffectTag.CHANGES_INPUTS},
        help = "Whether to read the rc file of the user's home directory.")
    public abstract boolean getHomeRc();
  }

  @Override
  public Iterable<Class<? extends OptionsBase>> getStartupOptions() {
    return ImmutableList.of(Options.class);
  }

  /**
   * Reads the rc files that {@code options} name: the system, workspace and home rc files where
   * they exist, then each {@code --blazerc}, which must exist. Each line is a command name and its
   * options; {@code #} starts a comment.
   *
   * @return the options by the command they are for, in the order read
   */
  static ImmutableListMultimap<String, String> readRcFiles(
      Options options, Path workspace, Path home) throws OptionsParsingException {
    List<Path> optional = new ArrayList<>();
    if (options.getSystemRc()) {
      optional.add(SYSTEM_RC);
    }
    if (options.getWorkspaceRc()) {
      optional.add(workspace.resolve(RC_FILE_NAME));
    }
    if (options.getHomeRc()) {
      optional.add(home.resolve(RC_FILE_NAME));
    }
    ImmutableListMultimap.Builder<String, String> rcOptions = ImmutableListMultimap.builder();
    for (Path rcFile : optional) {
      if (Files.isRegularFile(rcFile)) {
        readRcFile(rcFile, rcOptions);
      }
    }
    for (String rcFile : options.getBlazerc()) {
      readRcFile(Path.of(rcFile), rcOptions);
    }
    return rcOptions.build();
  }

  private static void readRcFile(Path rcFile, ImmutableListMultimap.Builder<String, String> into)
      throws OptionsParsingException {
    List<String> lines;
    try {
      lines = Files.readAllLines(rcFile, StandardCharsets.UTF_8);
    } catch (IOException e) {
      throw new OptionsParsingException("Unable to read rc file '" + rcFile + "'", e);
    }
    for (String line : lines) {
      int comment = line.indexOf('#');
      List<String> words =
          Splitter.on(CharMatcher.whitespace())
              .trimResults()
              .omitEmptyStrings()
              .splitToList(comment < 0 ? line : line.substring(0, comment));
      if (!words.isEmpty()) {
        into.putAll(words.get(0), words.subList(1, words.size()));
      }
    }
  }
}
