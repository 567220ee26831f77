/*
 * Immutable value holding an action owner's location, label, aspect descriptors, configuration
 * mnemonic and checksum, target kind and extra progress text. The constructor rejects null only
 * for aspectDescriptors and configurationChecksum; the other five fields may be null, and the
 * getters return them as stored. equals accepts any ActionOwner and compares every field through
 * that object's getters, treating two nulls as equal. hashCode folds the same seven fields in the
 * same order, using 0 for a null, so equal owners hash alike.
 */
package com.google.devtools.build.lib.actions;

import com.google.common.collect.ImmutableList;
import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.build.lib.events.Location;
import com.google.devtools.build.lib.packages.AspectDescriptor;

import javax.annotation.Nullable;

final class AutoValue_ActionOwner extends ActionOwner {

  private final Location location;
  private final Label label;
  private final ImmutableList<AspectDescriptor> aspectDescriptors;
  private final String configurationMnemonic;
  private final String configurationChecksum;
  private final String targetKind;
  private final String additionalProgressInfo;

  AutoValue_ActionOwner(
      @Nullable Location location,
      @Nullable Label label,
      ImmutableList<AspectDescriptor> aspectDescriptors,
      @Nullable String configurationMnemonic,
      String configurationChecksum,
      @Nullable String targetKind,
      @Nullable String additionalProgressInfo) {
    this.location = location;
    this.label = label;
    // Checked here so that equals and hashCode can call aspectDescriptors.equals and hashCode with
    // no null guard.
    if (aspectDescriptors == null) {
      throw new NullPointerException("Null aspectDescriptors");
    }
    this.aspectDescriptors = aspectDescriptors;
    this.configurationMnemonic = configurationMnemonic;
    // Same reason for configurationChecksum: equals and hashCode dereference it unconditionally.
    if (configurationChecksum == null) {
      throw new NullPointerException("Null configurationChecksum");
    }
    this.configurationChecksum = configurationChecksum;
    this.targetKind = targetKind;
    this.additionalProgressInfo = additionalProgressInfo;
  }

  @Nullable
  @Override
  public Location getLocation() {
    return location;
  }

  @Nullable
  @Override
  public Label getLabel() {
    return label;
  }

  @Override
  public ImmutableList<AspectDescriptor> getAspectDescriptors() {
    return aspectDescriptors;
  }

  @Nullable
  @Override
  public String getConfigurationMnemonic() {
    return configurationMnemonic;
  }

  @Override
  public String getConfigurationChecksum() {
    return configurationChecksum;
  }

  @Nullable
  @Override
  public String getTargetKind() {
    return targetKind;
  }

  /**
   * Package-private, unlike the other getters. equals still reads it from any ActionOwner, so it
   * counts toward equality.
   */
  @Nullable
  @Override
  String getAdditionalProgressInfo() {
    return additionalProgressInfo;
  }

  @Override
  public String toString() {
    return "ActionOwner{"
         + "location=" + location + ", "
         + "label=" + label + ", "
         + "aspectDescriptors=" + aspectDescriptors + ", "
         + "configurationMnemonic=" + configurationMnemonic + ", "
         + "configurationChecksum=" + configurationChecksum + ", "
         + "targetKind=" + targetKind + ", "
         + "additionalProgressInfo=" + additionalProgressInfo
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ActionOwner) {
      ActionOwner that = (ActionOwner) o;
      // Each nullable field follows one pattern: if ours is null, the other's must be null too;
      // otherwise delegate to equals. For example, a null location matches only a null location.
      return ((this.location == null) ? (that.getLocation() == null) : this.location.equals(that.getLocation()))
           && ((this.label == null) ? (that.getLabel() == null) : this.label.equals(that.getLabel()))
           && (this.aspectDescriptors.equals(that.getAspectDescriptors()))
           && ((this.configurationMnemonic == null) ? (that.getConfigurationMnemonic() == null) : this.configurationMnemonic.equals(that.getConfigurationMnemonic()))
           && (this.configurationChecksum.equals(that.getConfigurationChecksum()))
           && ((this.targetKind == null) ? (that.getTargetKind() == null) : this.targetKind.equals(that.getTargetKind()))
           && ((this.additionalProgressInfo == null) ? (that.getAdditionalProgressInfo() == null) : this.additionalProgressInfo.equals(that.getAdditionalProgressInfo()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // A null field contributes 0 before the next multiply by 1000003, which keeps hashing
    // consistent with the null-equals-null rule in equals.
    h ^= (location == null) ? 0 : location.hashCode();
    h *= 1000003;
    h ^= (label == null) ? 0 : label.hashCode();
    h *= 1000003;
    h ^= aspectDescriptors.hashCode();
    h *= 1000003;
    h ^= (configurationMnemonic == null) ? 0 : configurationMnemonic.hashCode();
    h *= 1000003;
    h ^= configurationChecksum.hashCode();
    h *= 1000003;
    h ^= (targetKind == null) ? 0 : targetKind.hashCode();
    h *= 1000003;
    h ^= (additionalProgressInfo == null) ? 0 : additionalProgressInfo.hashCode();
    return h;
  }

}
