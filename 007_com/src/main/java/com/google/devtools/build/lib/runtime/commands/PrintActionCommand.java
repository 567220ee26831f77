/*
 * Implements print_action on the build command's options, which it inherits through the
 * annotation. exec reads only the residue, meaning the arguments left after option parsing. With
 * no residue it warns; otherwise it hands a description of the targets to
 * BlazeCommandResult.noEngine.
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
import java.util.List;

/** Prints the command line args for compiling a file: parses its options, then needs the build engine, which is not in the program. */
@Command(
    name = "print_action",
    options = {PrintActionCommand.PrintActionOptions.class},
    inherits = {BuildCommand.class},
    builds = true,
    allowResidue = true,
    shortDescription = "Prints the command line args for compiling a file.",
    help = "Usage: print_action <options> <targets>")
public final class PrintActionCommand implements BlazeCommand {
  /** Options of print action command. */
  @OptionsClass
  public abstract static class PrintActionOptions extends OptionsBase {
    /**
     * Because multiple occurrences are allowed, each --print_action_mnemonics on the command line
     * adds one string to the list instead of replacing the previous one.
     */
    @Option(
        name = "print_action_mnemonics",
        defaultValue = "null",
        allowMultiple = true,
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Print action mnemonics.")
    public abstract List<String> getPrintActionMnemonics();
  }

  @Override
  public BlazeCommandResult exec(CommandEnvironment env, OptionsParser options) {
    // An empty residue counts as a usage slip, not a command-line error. The warning goes to
    // standard error and the result is still success.
    if (options.getResidue().isEmpty()) {
      env.getOutErr().printErrLn("WARNING: Usage: print_action <options> <targets>; no targets given.");
      return BlazeCommandResult.success();
    }
    // Targets are joined with single spaces, so residue [//a, //b:c] gives the text build and
    // print the actions of //a //b:c.
    return BlazeCommandResult.noEngine(env, "build and print the actions of " + String.join(" ", options.getResidue()));
  }
}
