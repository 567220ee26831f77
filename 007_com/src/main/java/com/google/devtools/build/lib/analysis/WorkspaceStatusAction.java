/*
 * Declares the options that the workspace status action reads. Each option is an abstract getter
 * annotated with its name, default, help and, where needed, a converter, paired with an abstract
 * setter of the same type.
 */
package com.google.devtools.build.lib.analysis;

import com.google.devtools.build.lib.analysis.config.CoreOptionConverters;
import com.google.devtools.build.lib.vfs.PathFragment;
import com.google.devtools.common.options.Option;
import com.google.devtools.common.options.OptionDocumentationCategory;
import com.google.devtools.common.options.OptionEffectTag;
import com.google.devtools.common.options.OptionsBase;
import com.google.devtools.common.options.OptionsClass;

/** The action that writes the workspace status files; here, the options it reads. */
public abstract class WorkspaceStatusAction {
  /** Options of the workspace status. */
  @OptionsClass
  public abstract static class Options extends OptionsBase {
    /**
     * Without a converter, the value is kept as the raw string given on the command line, and with
     * the default "null" no label is set unless one is given.
     */
    @Option(
        name = "embed_label",
        defaultValue = "null",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Embed label.")
    public abstract String getEmbedLabel();

    public abstract void setEmbedLabel(String value);

    /**
     * PathFragmentConverter turns the text into a PathFragment, accepting relative and absolute
     * paths alike.
     */
    @Option(
        name = "workspace_status_command",
        defaultValue = "null",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        converter = CoreOptionConverters.PathFragmentConverter.class,
        help = "Workspace status command.")
    public abstract PathFragment getWorkspaceStatusCommand();

    public abstract void setWorkspaceStatusCommand(PathFragment value);
}
}
