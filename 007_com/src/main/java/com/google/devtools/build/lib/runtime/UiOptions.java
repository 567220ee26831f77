/*
 * Declares the flags that shape terminal output: progress display, colors, cursor control,
 * terminal width, tty detection, timestamps, path printing, event filtering and output limits. The
 * options parser fills each getter from its annotation. Eight of the fifteen flags also carry an
 * abstract setter, so code can overwrite the parsed value. Two nested enums give the yes, no or
 * auto choice for color and for cursor control. The nested EventFiltersConverter turns each
 * ui_event_filters value into a pair of sets: event kinds to show and event kinds to hide.
 */
package com.google.devtools.build.lib.runtime;

import com.google.devtools.common.options.Option;
import com.google.devtools.common.options.OptionDocumentationCategory;
import com.google.devtools.common.options.OptionEffectTag;
import com.google.devtools.common.options.OptionsBase;
import com.google.devtools.common.options.OptionsClass;
import com.google.devtools.common.options.TriState;
import java.util.List;

/** Options of ui. */
@OptionsClass
public abstract class UiOptions extends OptionsBase {
  /**
   * The only boolean in this class whose default is true; every other boolean here defaults to
   * false.
   */
  @Option(
      name = "show_progress",
      defaultValue = "true",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.TERMINAL_OUTPUT},
      help = "Show progress.")
  public abstract boolean getShowProgress();

  public abstract void setShowProgress(boolean value);

  /**
   * The getter returns a double rather than an int, so fractional values fit; the default is 0.
   */
  @Option(
      name = "show_progress_rate_limit",
      defaultValue = "0",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Show progress rate limit.")
  public abstract double getShowProgressRateLimit();

  public abstract void setShowProgressRateLimit(double value);

  /**
   * The default text auto is converted into a UseColor constant. The getter returns the enum, not
   * a boolean, so AUTO reaches the code that reads it unresolved.
   */
  @Option(
      name = "color",
      defaultValue = "auto",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.TERMINAL_OUTPUT},
      help = "Use terminal colors.")
  public abstract UiOptions.UseColor getUseColorEnum();

  public abstract void setUseColorEnum(UiOptions.UseColor value);

  @Option(
      name = "curses",
      defaultValue = "auto",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.TERMINAL_OUTPUT},
      help = "Use cursor control.")
  public abstract UiOptions.UseCurses getUseCursesEnum();

  public abstract void setUseCursesEnum(UiOptions.UseCurses value);

  /**
   * Defaults to 0 and has no setter, unlike is_a_tty just below.
   */
  @Option(
      name = "terminal_columns",
      defaultValue = "0",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Terminal columns.")
  public abstract int getTerminalColumns();

  /**
   * Unlike terminal_columns and running_in_emacs, is_a_tty has a setter, so its parsed value can
   * be overwritten in code.
   */
  @Option(
      name = "is_a_tty",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Is a tty.")
  public abstract boolean getIsATty();

  public abstract void setIsATty(boolean value);

  @Option(
      name = "running_in_emacs",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Running in emacs.")
  public abstract boolean getRunningInEmacs();

  @Option(
      name = "show_timestamp",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Show timestamp.")
  public abstract boolean getShowTimestamp();

  @Option(
      name = "progress_in_term_title",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Progress in term title.")
  public abstract boolean getProgressInTermTitle();

  @Option(
      name = "attempt_to_print_relative_paths",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Attempt to print relative paths.")
  public abstract boolean getAttemptToPrintRelativePaths();

  @Option(
      name = "experimental_ui_debug_all_events",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Experimental ui debug all events.")
  public abstract boolean getExperimentalUiDebugAllEvents();

  /**
   * The flag may be repeated. Each occurrence goes through EventFiltersConverter and adds one
   * EventKindFilters to the list in order, and a single value can name several kinds, as in
   * -info,+warning.
   */
  @Option(
      name = "ui_event_filters",
      defaultValue = "null",
      allowMultiple = true,
      converter = UiOptions.EventFiltersConverter.class,
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.TERMINAL_OUTPUT},
      help = "Event kinds to show (+kind) or hide (-kind).")
  public abstract List<UiOptions.EventFiltersConverter.EventKindFilters> getEventKindFilters();

  public abstract void setEventKindFilters(List<UiOptions.EventFiltersConverter.EventKindFilters> value);

  /**
   * A plain int defaulting to 0, with a setter so code can overwrite it.
   */
  @Option(
      name = "ui_actions_shown",
      defaultValue = "0",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Ui actions shown.")
  public abstract int getUiActionsShown();

  public abstract void setUiActionsShown(int value);

  @Option(
      name = "max_stdout_err_bytes",
      defaultValue = "0",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Max stdout err bytes.")
  public abstract int getMaxStdoutErrBytes();

  /**
   * Uses TriState from the options library with default auto, whereas color and curses use enums
   * declared in this class.
   */
  @Option(
      name = "terminal_hyperlinks",
      defaultValue = "auto",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Terminal hyperlinks.")
  public abstract TriState getTerminalHyperlinks();

  public abstract void setTerminalHyperlinks(TriState value);

  /** Whether to use colors. */
  public enum UseColor {
    YES,
    NO,
    AUTO
  }

  /** Whether to use cursor control. */
  public enum UseCurses {
    YES,
    NO,
    AUTO
  }

  /** Reads {@code +kind} and {@code -kind} lists of event kinds to show or hide. */
  public static final class EventFiltersConverter
      implements com.google.devtools.common.options.Converter<EventFiltersConverter.EventKindFilters> {
    /** The event kinds to show and to hide. */
    public record EventKindFilters(
        com.google.common.collect.ImmutableSet<String> shown,
        com.google.common.collect.ImmutableSet<String> hidden) {}

    /**
     * Never throws: any text is accepted, and empty input gives two empty sets.
     */
    @Override
    public EventKindFilters convert(String input) {
      com.google.common.collect.ImmutableSet.Builder<String> shown =
          com.google.common.collect.ImmutableSet.builder();
      com.google.common.collect.ImmutableSet.Builder<String> hidden =
          com.google.common.collect.ImmutableSet.builder();
      // Commas separate kinds and empty pieces are dropped, so a doubled or trailing comma adds
      // nothing. For example, +info,-debug,,warning gives shown {INFO, WARNING} and hidden
      // {DEBUG}.
      for (String kind : com.google.common.base.Splitter.on(',').omitEmptyStrings().split(input)) {
        // A leading minus hides the kind. A lone - adds the empty string to hidden.
        if (kind.startsWith("-")) {
          hidden.add(kind.substring(1).toUpperCase(java.util.Locale.ROOT));
        } else {
          // A kind without a sign counts as shown, and only one leading plus is stripped, so
          // ++info adds +INFO. Uppercasing with Locale.ROOT keeps the result independent of the
          // default locale.
          shown.add(kind.replaceFirst("^\\+", "").toUpperCase(java.util.Locale.ROOT));
        }
      }
      // The set builders drop duplicates, but nothing stops one kind landing in both sets:
      // info,-info puts INFO in shown and in hidden.
      return new EventKindFilters(shown.build(), hidden.build());
    }
  }
}
