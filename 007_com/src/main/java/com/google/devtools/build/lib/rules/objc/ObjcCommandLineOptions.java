/*
 * Declares six boolean options for the Objective-C rules. The options framework parses each from
 * the flag named in its annotation and yields false when the flag is absent. None of the options
 * is repeatable or uses a converter.
 */
package com.google.devtools.build.lib.rules.objc;

import com.google.devtools.common.options.Option;
import com.google.devtools.common.options.OptionDocumentationCategory;
import com.google.devtools.common.options.OptionEffectTag;
import com.google.devtools.common.options.OptionsBase;
import com.google.devtools.common.options.OptionsClass;

/** Options of objc command line. */
@OptionsClass
public abstract class ObjcCommandLineOptions extends OptionsBase {
  /**
   * The help text repeats the flag name and adds nothing; the option is false unless set on the
   * command line.
   */
  @Option(
      name = "device_debug_entitlements",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Device debug entitlements.")
  public abstract boolean getDeviceDebugEntitlements();

  /**
   * Defaults to false, so a build that does not pass this flag reads false here.
   */
  @Option(
      name = "incompatible_disallow_sdk_frameworks_attributes",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Incompatible disallow sdk frameworks attributes.")
  public abstract boolean getIncompatibleDisallowSdkFrameworksAttributes();

  /**
   * Defaults to false; like the other options in this class, the getter is abstract and the
   * options framework supplies its value.
   */
  @Option(
      name = "incompatible_objc_alwayslink_by_default",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Incompatible objc alwayslink by default.")
  public abstract boolean getIncompatibleObjcAlwayslinkByDefault();

  /**
   * Defaults to false; this class only declares the flag and does not read its value.
   */
  @Option(
      name = "incompatible_strip_executable_safely",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Incompatible strip executable safely.")
  public abstract boolean getIncompatibleStripExecutableSafely();

  /**
   * Defaults to false, independent of the strip option above; this class does not link the two.
   */
  @Option(
      name = "incompatible_builtin_objc_strip_action",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Incompatible builtin objc strip action.")
  public abstract boolean getIncompatibleBuiltinObjcStripAction();

  /**
   * Defaults to false; this class only declares the flag and does not read its value.
   */
  @Option(
      name = "disable_objc_fragment",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Disable objc fragment.")
  public abstract boolean getDisableObjcFragment();
}
