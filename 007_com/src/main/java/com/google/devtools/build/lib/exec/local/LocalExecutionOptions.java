/*
 * Declares five command-line options of local execution, each as an abstract getter whose @Option
 * carries its flag name, its default written as text and its help line, and each paired with an
 * abstract setter of the same type. The class keeps no state of its own. Values are reached only
 * through these abstract accessors, whose bodies come from outside this class.
 */
package com.google.devtools.build.lib.exec.local;

import com.google.devtools.common.options.Option;
import com.google.devtools.common.options.OptionDocumentationCategory;
import com.google.devtools.common.options.OptionEffectTag;
import com.google.devtools.common.options.OptionsBase;
import com.google.devtools.common.options.OptionsClass;
import com.google.devtools.common.options.RegexPatternOption;

/** Options of local execution. */
@OptionsClass
public abstract class LocalExecutionOptions extends OptionsBase {
  /**
   * Integer flag whose default is the text 0.
   */
  @Option(
      name = "local_sigkill_grace_seconds",
      defaultValue = "0",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Local sigkill grace seconds.")
  public abstract int getLocalSigkillGraceSeconds();

  /**
   * Writes the value the getter above reads, so the two keep one type.
   */
  public abstract void setLocalSigkillGraceSeconds(int value);

  /**
   * The default is the text null rather than a pattern, and the value type is RegexPatternOption.
   */
  @Option(
      name = "allowed_local_action",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Allowed local action.")
  public abstract RegexPatternOption getAllowedLocalAction();

  public abstract void setAllowedLocalAction(RegexPatternOption value);

  /**
   * Boolean flag, off unless set.
   */
  @Option(
      name = "local_lockfree_output",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Local lockfree output.")
  public abstract boolean getLocalLockfreeOutput();

  public abstract void setLocalLockfreeOutput(boolean value);

  /**
   * Boolean flag, off unless set.
   */
  @Option(
      name = "process_wrapper_graceful_sigterm",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Process wrapper graceful sigterm.")
  public abstract boolean getProcessWrapperGracefulSigterm();

  public abstract void setProcessWrapperGracefulSigterm(boolean value);

  /**
   * Integer flag whose default is the text 0.
   */
  @Option(
      name = "local_retries_on_crash",
      defaultValue = "0",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Local retries on crash.")
  public abstract int getLocalRetriesOnCrash();

  /**
   * Like each setter here, it must keep the type of its getter.
   */
  public abstract void setLocalRetriesOnCrash(int value);
}
