/*
 * Declares the four fetch flags as abstract getters that the options framework fills, all tagged
 * CHANGES_INPUTS. Unlike ModOptions, no setters are declared. FetchCommand reads these through
 * options.getOptions(FetchOptions.class).
 */
package com.google.devtools.build.lib.bazel.commands;

import com.google.devtools.common.options.Option;
import com.google.devtools.common.options.OptionDocumentationCategory;
import com.google.devtools.common.options.OptionEffectTag;
import com.google.devtools.common.options.OptionsBase;
import com.google.devtools.common.options.OptionsClass;
import java.util.List;

/** Options of fetch. */
@OptionsClass
public abstract class FetchOptions extends OptionsBase {
  /**
   * FetchCommand.exec never reads this getter. Its "all repositories" case follows from having
   * neither repos nor targets, whatever this flag says.
   */
  @Option(
      name = "all",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.CHANGES_INPUTS},
      help = "Fetch all external repositories needed by any target (the default when nothing else is given).")
  public abstract boolean getAll();

  /**
   * FetchCommand.exec also leaves this unread, so it does not change the described work.
   */
  @Option(
      name = "configure",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.CHANGES_INPUTS},
      help = "Only fetch repositories marked as configure.")
  public abstract boolean getConfigure();

  /**
   * allowMultiple collects every --repo into the list in order. exec joins the values with single
   * spaces, so that order shows in its text. The values stay raw strings, and nothing here checks
   * the @ or @@ form.
   */
  @Option(
      name = "repo",
      defaultValue = "null",
      allowMultiple = true,
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.CHANGES_INPUTS},
      help = "Only fetch this repository (@apparent or @@canonical name).")
  public abstract List<String> getRepos();

  /**
   * In exec, the only effect of this flag is to switch the description from "fetch " to "fetch
   * again ".
   */
  @Option(
      name = "force",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.CHANGES_INPUTS},
      help = "Ignore an existing repository and fetch it again.")
  public abstract boolean getForce();
}
