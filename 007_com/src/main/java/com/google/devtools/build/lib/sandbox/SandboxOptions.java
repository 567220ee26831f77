/*
 * Declares the sandbox flags as abstract getters that the options framework fills from the command
 * line. Each flag is described by its @Option name, default and converter. Booleans default to
 * false, counts to 0, and the string and pattern flags to null when absent; the Windows sandbox
 * choice defaults to auto. Flags marked allowMultiple collect one element per occurrence. The
 * blocked-path list also has a setter.
 */
package com.google.devtools.build.lib.sandbox;

import com.google.devtools.build.lib.analysis.config.CoreOptionConverters;
import com.google.devtools.build.lib.vfs.PathFragment;
import com.google.devtools.common.options.Option;
import com.google.devtools.common.options.OptionDocumentationCategory;
import com.google.devtools.common.options.OptionEffectTag;
import com.google.devtools.common.options.OptionsBase;
import com.google.devtools.common.options.OptionsClass;
import com.google.devtools.common.options.RegexPatternOption;
import com.google.devtools.common.options.TriState;
import java.util.List;
import java.util.Map;

/** Options of sandboxed execution. */
@OptionsClass
public abstract class SandboxOptions extends OptionsBase {
  /**
   * Like every boolean flag in this class it is off by default, so giving the bare flag turns it
   * on.
   */
  @Option(
      name = "sandbox_debug",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Sandbox debug.")
  public abstract boolean getSandboxDebug();

  /**
   * A null base means the flag was not given. The string is kept as typed, with no path
   * conversion.
   */
  @Option(
      name = "sandbox_base",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Sandbox base.")
  public abstract String getSandboxBase();

  @Option(
      name = "sandbox_fake_hostname",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Sandbox fake hostname.")
  public abstract boolean getSandboxFakeHostname();

  @Option(
      name = "sandbox_fake_username",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Sandbox fake username.")
  public abstract boolean getSandboxFakeUsername();

  @Option(
      name = "sandbox_explicit_pseudoterminal",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Sandbox explicit pseudoterminal.")
  public abstract boolean getSandboxExplicitPseudoterminal();

  /**
   * Each --sandbox_block_path adds one path parsed by PathFragmentConverter; the tmpfs and
   * writable path flags below follow the same pattern.
   */
  @Option(
      name = "sandbox_block_path",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      allowMultiple = true,
      converter = CoreOptionConverters.PathFragmentConverter.class,
      help = "Sandbox block path.")
  public abstract List<PathFragment> getSandboxBlockPath();

  public abstract void setSandboxBlockPath(List<PathFragment> value);

  @Option(
      name = "sandbox_tmpfs_path",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      allowMultiple = true,
      converter = CoreOptionConverters.PathFragmentConverter.class,
      help = "Sandbox tmpfs path.")
  public abstract List<PathFragment> getSandboxTmpfsPath();

  /**
   * Same form as the block paths: one converted path per occurrence, but with no setter.
   */
  @Option(
      name = "sandbox_writable_path",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      allowMultiple = true,
      converter = CoreOptionConverters.PathFragmentConverter.class,
      help = "Sandbox writable path.")
  public abstract List<PathFragment> getSandboxWritablePath();

  /**
   * AssignmentConverter turns each occurrence into one key/value entry of strings. The entries are
   * kept in a list rather than a map, so repeated mounts stay separate and a repeated key appears
   * twice.
   */
  @Option(
      name = "sandbox_additional_mounts",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      allowMultiple = true,
      converter = CoreOptionConverters.AssignmentConverter.class,
      help = "Sandbox additional mounts.")
  public abstract List<Map.Entry<String, String>> getSandboxAdditionalMounts();

  @Option(
      name = "sandboxfs_map_symlink_targets",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Sandboxfs map symlink targets.")
  public abstract boolean getSandboxfsMapSymlinkTargets();

  /**
   * TriState allows yes, no and auto. Auto is the default, which leaves the choice open instead of
   * forcing a boolean.
   */
  @Option(
      name = "use_windows_sandbox",
      defaultValue = "auto",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Use windows sandbox.")
  public abstract TriState getUseWindowsSandbox();

  /**
   * Kept as a plain string, not converted to a PathFragment like the path lists above.
   */
  @Option(
      name = "windows_sandbox_path",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Windows sandbox path.")
  public abstract String getWindowsSandboxPath();

  /**
   * The docker flags that follow (image, customized images, verbose, privileged) are declared
   * apart from this switch. No getter here checks another, so a docker image can be set while the
   * docker sandbox stays disabled.
   */
  @Option(
      name = "enable_docker_sandbox",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Enable docker sandbox.")
  public abstract boolean getEnableDockerSandbox();

  @Option(
      name = "docker_image",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Docker image.")
  public abstract String getDockerImage();

  @Option(
      name = "docker_use_customized_images",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Docker use customized images.")
  public abstract boolean getDockerUseCustomizedImages();

  @Option(
      name = "docker_verbose",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Docker verbose.")
  public abstract boolean getDockerVerbose();

  @Option(
      name = "docker_privileged",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Docker privileged.")
  public abstract boolean getDockerPrivileged();

  @Option(
      name = "default_sandbox_allow_network",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Default sandbox allow network.")
  public abstract boolean getDefaultSandboxAllowNetwork();

  @Option(
      name = "async_tree_delete_idle_threads",
      defaultValue = "0",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Async tree delete idle threads.")
  public abstract int getAsyncTreeDeleteIdleThreads();

  @Option(
      name = "reuse_sandbox_directories",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Reuse sandbox directories.")
  public abstract boolean getReuseSandboxDirectories();

  @Option(
      name = "experimental_in_memory_sandbox_stashes",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Experimental in memory sandbox stashes.")
  public abstract boolean getExperimentalInMemorySandboxStashes();

  @Option(
      name = "use_hermetic",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Use hermetic.")
  public abstract boolean getUseHermetic();

  /**
   * Defaults to 0 and is typed as a plain int, unlike the Double values that --limits carries.
   */
  @Option(
      name = "memory_limit_mb",
      defaultValue = "0",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Memory limit mb.")
  public abstract int getMemoryLimitMb();

  /**
   * DoubleAssignmentConverter yields one entry with a Double value per occurrence, so two --limits
   * flags give a two-entry list.
   */
  @Option(
      name = "limits",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      allowMultiple = true,
      converter = CoreOptionConverters.DoubleAssignmentConverter.class,
      help = "Limits.")
  public abstract List<Map.Entry<String, Double>> getLimits();

  /**
   * Null when absent. When given, the value is held as a RegexPatternOption rather than a raw
   * string.
   */
  @Option(
      name = "enforce_resources",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Enforce resources.")
  public abstract RegexPatternOption getEnforceResources();

  @Option(
      name = "sandbox_enable_loopback_device",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Sandbox enable loopback device.")
  public abstract boolean getSandboxEnableLoopbackDevice();
}
