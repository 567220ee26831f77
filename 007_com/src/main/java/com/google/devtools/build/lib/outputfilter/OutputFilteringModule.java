/*
 * A module that offers one enum flag, auto_output_filter, to commands, choosing per command
 * through the inherited ifBuilds whether the nested Options class applies.
 */
package com.google.devtools.build.lib.outputfilter;

import com.google.devtools.build.lib.runtime.BlazeModule;
import com.google.devtools.build.lib.runtime.Command;
import com.google.devtools.common.options.Option;
import com.google.devtools.common.options.OptionDocumentationCategory;
import com.google.devtools.common.options.OptionEffectTag;
import com.google.devtools.common.options.OptionsBase;
import com.google.devtools.common.options.OptionsClass;

/** Adds the output filter's options to the commands that build. */
public final class OutputFilteringModule extends BlazeModule {
  /** Options of output filtering module. */
  @OptionsClass
  public abstract static class Options extends OptionsBase {
    /**
     * The default is the text none. Among the AutoOutputFilter constants, NONE is the one
     * documented as showing all warnings.
     */
    @Option(
        name = "auto_output_filter",
        defaultValue = "none",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Auto output filter.")
    public abstract AutoOutputFilter getAutoOutputFilter();
  }

  @Override
  public Iterable<Class<? extends OptionsBase>> getCommandOptions(Command command) {
    // Leaves to the inherited ifBuilds whether this command gets the Options class.
    return ifBuilds(command, Options.class);
  }
}
