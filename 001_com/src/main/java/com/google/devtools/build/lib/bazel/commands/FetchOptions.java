/*
 * Declares the option fields of the fetch command, filled by the options framework from their
 * annotations. The four fields pick what gets fetched: force refetching, only configure-marked
 * repositories, named repositories, or everything.
 */
package com.google.devtools.build.lib.bazel.commands;

import com.google.devtools.common.options.Option;
import com.google.devtools.common.options.OptionDocumentationCategory;
import com.google.devtools.common.options.OptionEffectTag;
import com.google.devtools.common.options.OptionsBase;

import java.util.List;

/** Command-line options for "bazel fetch". */
public class FetchOptions extends OptionsBase {
  /**
   * When true, a repository that already exists is fetched again instead of being reused.
   */
  @Option(
      name = "force",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.BZLMOD,
      effectTags = {OptionEffectTag.CHANGES_INPUTS},
      help =
          "Ignore existing repository if any and force fetch the repository again. Only works when\n"
              + "`--enable_bzlmod` is on.\n")
  public boolean force;

  @Option(
      name = "configure",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.BZLMOD,
      effectTags = {OptionEffectTag.CHANGES_INPUTS},
      help =
          "Only fetches repositories marked as `configure` for system-configuration purpose. Only\n"
              + "works when `--enable_bzlmod` is on.\n")
  public boolean configure;

  /**
   * allowMultiple lets the flag repeat, and each occurrence adds one name to the list. Names may
   * use the apparent (@) or canonical (@@) form.
   */
  @Option(
      name = "repo",
      defaultValue = "null",
      allowMultiple = true,
      documentationCategory = OptionDocumentationCategory.BZLMOD,
      effectTags = {OptionEffectTag.CHANGES_INPUTS},
      help =
          "Only fetches the specified repository, which can be either `@apparent_repo_name` or\n"
              + "`@@canonical_repo_name`. Only works when `--enable_bzlmod` is on.\n")
  public List<String> repos;

  /**
   * The field defaults to false. Its help text calls fetching everything the default when no other
   * flags are given, but defaultValue does not express that.
   */
  @Option(
      name = "all",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.EXECUTION_STRATEGY,
      effectTags = {OptionEffectTag.CHANGES_INPUTS},
      help =
          "Fetches all external repositories necessary for building any target or repository.\n"
              + "This is the default if no other flags and arguments are provided. Only works\n"
              + "when `--enable_bzlmod` is on.\n")
  public boolean all;
}
