package com.google.devtools.build.lib.rules.proto;

import com.google.devtools.build.lib.analysis.config.CoreOptionConverters;
import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.common.options.OptionDefinition;
import com.google.devtools.common.options.Options;

import java.util.List;
import java.util.Objects;

/**
 * Concrete options class for ProtoConfiguration.Options; equality, hashing and toString walk the
 * declared option definitions rather than listing fields by hand.
 */
public final class ProtoConfiguration_OptionsImpl extends ProtoConfiguration.Options {

  @Override
  public final Class<? extends ProtoConfiguration.Options> getOptionsClass() {
    return ProtoConfiguration.Options.class;
  }

  /** Return a human-readable String representation. */
  @Override
  public final String toString() {
    return ProtoConfiguration.Options.class.getName() + Options.toMap(this);
  }

  /** Comparison function which checks underlying values for equality, rather than identity. */
  @Override
  public final boolean equals(Object that) {
    if (this == that) {
      return true;
    }
    // Only this exact class can be equal; another Options subclass with the same values is not.
    if (!(that instanceof ProtoConfiguration_OptionsImpl)) {
      return false;
    }
    ProtoConfiguration_OptionsImpl other = (ProtoConfiguration_OptionsImpl) that;
    // For each field, check value equality, rather than identity.
    for (OptionDefinition def : OptionDefinition.getOptionDefinitions(getOptionsClass())) {
      if (!Objects.equals(def.getValue(this), def.getValue(other))) {
        return false;
      }
    }
    return true;
  }

  /** Hash code computed based on the underlying field values. */
  @Override
  public final int hashCode() {
    // Starts from the class hash and folds each option value in definition order, e.g. two options
    // hashing to 1 and 2 give (31 * c + 1) * 31 + 2 for class hash c.
    int result = ProtoConfiguration_OptionsImpl.class.hashCode();
    for (OptionDefinition def : OptionDefinition.getOptionDefinitions(getOptionsClass())) {
      result = 31 * result + Objects.hashCode(def.getValue(this));
    }
    return result;
  }

  private List<String> protocOpts;
  /** Returns the current option value. */
  @Override
  public List<String> getProtocOpts() {
    return protocOpts;
  }

  /** Sets the option value. */
  public void setProtocOpts(List<String> protocOpts) {
    // This compares by reference, not content: passing a new list with the same elements still
    // replaces the field and calls onOptionChanged, while mutating the stored list in place never
    // does.
    if (this.protocOpts != protocOpts) {
      this.protocOpts = protocOpts;
      onOptionChanged();
    }
  }

  private boolean experimentalProtoDescriptorSetsIncludeSourceInfo;
  /** Returns the current option value. */
  @Override
  public boolean getExperimentalProtoDescriptorSetsIncludeSourceInfo() {
    return experimentalProtoDescriptorSetsIncludeSourceInfo;
  }

  /** Sets the option value. */
  public void setExperimentalProtoDescriptorSetsIncludeSourceInfo(
      boolean experimentalProtoDescriptorSetsIncludeSourceInfo) {
    if (this.experimentalProtoDescriptorSetsIncludeSourceInfo != experimentalProtoDescriptorSetsIncludeSourceInfo) {
      this.experimentalProtoDescriptorSetsIncludeSourceInfo = experimentalProtoDescriptorSetsIncludeSourceInfo;
      onOptionChanged();
    }
  }

  private Label protoCompiler;
  /** Returns the current option value. */
  @Override
  public Label getProtoCompiler() {
    return protoCompiler;
  }

  /** Sets the option value. */
  public void setProtoCompiler(Label protoCompiler) {
    // Labels are also compared by reference here, so an equal but distinct Label counts as a
    // change.
    if (this.protoCompiler != protoCompiler) {
      this.protoCompiler = protoCompiler;
      onOptionChanged();
    }
  }

  private Label protoToolchainForJavaLite;
  /** Returns the current option value. */
  @Override
  public Label getProtoToolchainForJavaLite() {
    return protoToolchainForJavaLite;
  }

  /** Sets the option value. */
  public void setProtoToolchainForJavaLite(Label protoToolchainForJavaLite) {
    if (this.protoToolchainForJavaLite != protoToolchainForJavaLite) {
      this.protoToolchainForJavaLite = protoToolchainForJavaLite;
      onOptionChanged();
    }
  }

  private Label protoToolchainForJava;
  /** Returns the current option value. */
  @Override
  public Label getProtoToolchainForJava() {
    return protoToolchainForJava;
  }

  /** Sets the option value. */
  public void setProtoToolchainForJava(Label protoToolchainForJava) {
    if (this.protoToolchainForJava != protoToolchainForJava) {
      this.protoToolchainForJava = protoToolchainForJava;
      onOptionChanged();
    }
  }

  private Label protoToolchainForCc;
  /** Returns the current option value. */
  @Override
  public Label getProtoToolchainForCc() {
    return protoToolchainForCc;
  }

  /** Sets the option value. */
  public void setProtoToolchainForCc(Label protoToolchainForCc) {
    if (this.protoToolchainForCc != protoToolchainForCc) {
      this.protoToolchainForCc = protoToolchainForCc;
      onOptionChanged();
    }
  }

  private CoreOptionConverters.StrictDepsMode strictProtoDeps;
  /** Returns the current option value. */
  @Override
  public CoreOptionConverters.StrictDepsMode getStrictProtoDeps() {
    return strictProtoDeps;
  }

  /** Sets the option value. */
  public void setStrictProtoDeps(CoreOptionConverters.StrictDepsMode strictProtoDeps) {
    // Enum constants are singletons, so the reference check is a true value comparison for
    // StrictDepsMode.
    if (this.strictProtoDeps != strictProtoDeps) {
      this.strictProtoDeps = strictProtoDeps;
      onOptionChanged();
    }
  }

  private CoreOptionConverters.StrictDepsMode strictPublicImports;
  /** Returns the current option value. */
  @Override
  public CoreOptionConverters.StrictDepsMode getStrictPublicImports() {
    return strictPublicImports;
  }

  /** Sets the option value. */
  public void setStrictPublicImports(CoreOptionConverters.StrictDepsMode strictPublicImports) {
    if (this.strictPublicImports != strictPublicImports) {
      this.strictPublicImports = strictPublicImports;
      onOptionChanged();
    }
  }

  private List<String> ccProtoLibraryHeaderSuffixes;
  /** Returns the current option value. */
  @Override
  public List<String> getCcProtoLibraryHeaderSuffixes() {
    return ccProtoLibraryHeaderSuffixes;
  }

  /** Sets the option value. */
  public void setCcProtoLibraryHeaderSuffixes(List<String> ccProtoLibraryHeaderSuffixes) {
    if (this.ccProtoLibraryHeaderSuffixes != ccProtoLibraryHeaderSuffixes) {
      this.ccProtoLibraryHeaderSuffixes = ccProtoLibraryHeaderSuffixes;
      onOptionChanged();
    }
  }

  private List<String> ccProtoLibrarySourceSuffixes;
  /** Returns the current option value. */
  @Override
  public List<String> getCcProtoLibrarySourceSuffixes() {
    return ccProtoLibrarySourceSuffixes;
  }

  /** Sets the option value. */
  public void setCcProtoLibrarySourceSuffixes(List<String> ccProtoLibrarySourceSuffixes) {
    if (this.ccProtoLibrarySourceSuffixes != ccProtoLibrarySourceSuffixes) {
      this.ccProtoLibrarySourceSuffixes = ccProtoLibrarySourceSuffixes;
      onOptionChanged();
    }
  }

}
