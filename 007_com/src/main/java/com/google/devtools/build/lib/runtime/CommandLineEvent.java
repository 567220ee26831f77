package com.google.devtools.build.lib.runtime;

import com.google.common.base.Preconditions;
import com.google.common.base.Splitter;
import com.google.common.collect.ImmutableList;

/** A command line that the build reports; here, that of the tool that started the program. */
public final class CommandLineEvent {
  private CommandLineEvent() {}

  /** The command line of the tool that ran the program, as the tool gave it. */
  public static final class ToolCommandLineEvent {
    private final ImmutableList<String> args;

    private ToolCommandLineEvent(ImmutableList<String> args) {
      this.args = Preconditions.checkNotNull(args);
    }

    @Override
    public boolean equals(Object other) {
      return other instanceof ToolCommandLineEvent that && args.equals(that.args);
    }

    @Override
    public int hashCode() {
      return args.hashCode();
    }

    @Override
    public String toString() {
      return String.join(" ", args);
    }

    /** Splits the command line into its words. */
    public static final class Converter
        implements com.google.devtools.common.options.Converter<ToolCommandLineEvent> {
      @Override
      public ToolCommandLineEvent convert(String input) {
        return new ToolCommandLineEvent(
            ImmutableList.copyOf(Splitter.on(' ').omitEmptyStrings().split(input)));
      }
    }
  }
}
