/*
 * Groups the proto rules' command line options in a nested options class. The outer class has only
 * a private constructor, so it is never instantiated. The options framework fills the nested
 * class, whose repeatable options gather lists and whose label options are parsed by
 * LabelConverter.
 */
package com.google.devtools.build.lib.rules.proto;

import com.google.devtools.build.lib.analysis.config.CoreOptionConverters;
import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.common.options.Option;
import com.google.devtools.common.options.OptionDocumentationCategory;
import com.google.devtools.common.options.OptionEffectTag;
import com.google.devtools.common.options.OptionsBase;
import com.google.devtools.common.options.OptionsClass;
import java.util.List;

/** The proto rules' configuration; here, the options it is made from. */
public final class ProtoConfiguration {
  /**
   * Private and the only constructor, so ProtoConfiguration serves only as a namespace for
   * Options.
   */
  private ProtoConfiguration() {}

  /** Options of the proto rules. */
  @OptionsClass
  public abstract static class Options extends OptionsBase {
    /**
     * Repeatable: each occurrence of the flag adds one entry to the list, in command line order.
     */
    @Option(
        name = "protoc_opts",
        defaultValue = "null",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        allowMultiple = true,
        help = "Protoc opts.")
    public abstract List<String> getProtocOpts();

    /**
     * The only boolean option here; it is false unless the flag is given.
     */
    @Option(
        name = "experimental_proto_descriptor_sets_include_source_info",
        defaultValue = "false",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Experimental proto descriptor sets include source info.")
    public abstract boolean getExperimentalProtoDescriptorSetsIncludeSourceInfo();

    /**
     * LabelConverter parses the flag's text into a Label; the "null" default leaves no label
     * unless the flag is set.
     */
    @Option(
        name = "proto_compiler",
        defaultValue = "null",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        converter = CoreOptionConverters.LabelConverter.class,
        help = "Proto compiler.")
    public abstract Label getProtoCompiler();

    /**
     * Parsed by LabelConverter like proto_compiler; each language's toolchain has its own flag, so
     * setting one leaves the others unset.
     */
    @Option(
        name = "proto_toolchain_for_java_lite",
        defaultValue = "null",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        converter = CoreOptionConverters.LabelConverter.class,
        help = "Proto toolchain for java lite.")
    public abstract Label getProtoToolchainForJavaLite();

    /**
     * A separate flag from the lite toolchain above; setting one does not set the other.
     */
    @Option(
        name = "proto_toolchain_for_java",
        defaultValue = "null",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        converter = CoreOptionConverters.LabelConverter.class,
        help = "Proto toolchain for java.")
    public abstract Label getProtoToolchainForJava();

    /**
     * Parsed by LabelConverter; no label unless the flag is given.
     */
    @Option(
        name = "proto_toolchain_for_cc",
        defaultValue = "null",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        converter = CoreOptionConverters.LabelConverter.class,
        help = "Proto toolchain for cc.")
    public abstract Label getProtoToolchainForCc();

    /**
     * Declares no converter, unlike the label options; the "null" default leaves the mode unset
     * unless the flag is given.
     */
    @Option(
        name = "strict_proto_deps",
        defaultValue = "null",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Strict proto deps.")
    public abstract CoreOptionConverters.StrictDepsMode getStrictProtoDeps();

    /**
     * Of the same StrictDepsMode type as strict_proto_deps but read from its own flag, so the two
     * modes can differ.
     */
    @Option(
        name = "strict_public_imports",
        defaultValue = "null",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        help = "Strict public imports.")
    public abstract CoreOptionConverters.StrictDepsMode getStrictPublicImports();

    /**
     * Repeatable, so several header suffixes can be given by passing the flag once for each.
     */
    @Option(
        name = "cc_proto_library_header_suffixes",
        defaultValue = "null",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        allowMultiple = true,
        help = "Cc proto library header suffixes.")
    public abstract List<String> getCcProtoLibraryHeaderSuffixes();

    /**
     * Repeatable like the header suffixes, and a separate list from them.
     */
    @Option(
        name = "cc_proto_library_source_suffixes",
        defaultValue = "null",
        documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
        effectTags = {OptionEffectTag.UNKNOWN},
        allowMultiple = true,
        help = "Cc proto library source suffixes.")
    public abstract List<String> getCcProtoLibrarySourceSuffixes();
}
}
