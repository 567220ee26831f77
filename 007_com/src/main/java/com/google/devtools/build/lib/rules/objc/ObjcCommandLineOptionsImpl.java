package com.google.devtools.build.lib.rules.objc;

import com.google.devtools.common.options.OptionDefinition;
import com.google.devtools.common.options.Options;

import java.util.Objects;

/**
 * Concrete options class whose equality, hashing and string form are driven by the option
 * definitions of ObjcCommandLineOptions, so a newly added option field is covered without editing
 * those methods.
 */
public final class ObjcCommandLineOptionsImpl extends ObjcCommandLineOptions {

  @Override
  public final Class<? extends ObjcCommandLineOptions> getOptionsClass() {
    return ObjcCommandLineOptions.class;
  }

  /** Return a human-readable String representation. */
  @Override
  public final String toString() {
    return ObjcCommandLineOptions.class.getName() + Options.toMap(this);
  }

  /** Comparison function which checks underlying values for equality, rather than identity. */
  @Override
  public final boolean equals(Object that) {
    if (this == that) {
      return true;
    }
    // The check is against this concrete class, so a different subclass of ObjcCommandLineOptions
    // never compares equal even when every option value matches.
    if (!(that instanceof ObjcCommandLineOptionsImpl)) {
      return false;
    }
    ObjcCommandLineOptionsImpl other = (ObjcCommandLineOptionsImpl) that;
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
    // Seeding with the class hash keeps option sets of different classes with identical values
    // from hashing alike; each option then folds in as result = 31 * result + hash, so order of
    // definitions matters.
    int result = ObjcCommandLineOptionsImpl.class.hashCode();
    for (OptionDefinition def : OptionDefinition.getOptionDefinitions(getOptionsClass())) {
      result = 31 * result + Objects.hashCode(def.getValue(this));
    }
    return result;
  }

  private boolean deviceDebugEntitlements;
  /** Returns the current option value. */
  @Override
  public boolean getDeviceDebugEntitlements() {
    return deviceDebugEntitlements;
  }

  /** Sets the option value. */
  public void setDeviceDebugEntitlements(boolean deviceDebugEntitlements) {
    // onOptionChanged runs only on a real change; setting the same value again is a no-op and
    // triggers no notification.
    if (this.deviceDebugEntitlements != deviceDebugEntitlements) {
      this.deviceDebugEntitlements = deviceDebugEntitlements;
      onOptionChanged();
    }
  }

  private boolean incompatibleDisallowSdkFrameworksAttributes;
  /** Returns the current option value. */
  @Override
  public boolean getIncompatibleDisallowSdkFrameworksAttributes() {
    return incompatibleDisallowSdkFrameworksAttributes;
  }

  /** Sets the option value. */
  public void setIncompatibleDisallowSdkFrameworksAttributes(
      boolean incompatibleDisallowSdkFrameworksAttributes) {
    if (this.incompatibleDisallowSdkFrameworksAttributes != incompatibleDisallowSdkFrameworksAttributes) {
      this.incompatibleDisallowSdkFrameworksAttributes = incompatibleDisallowSdkFrameworksAttributes;
      onOptionChanged();
    }
  }

  private boolean incompatibleObjcAlwayslinkByDefault;
  /** Returns the current option value. */
  @Override
  public boolean getIncompatibleObjcAlwayslinkByDefault() {
    return incompatibleObjcAlwayslinkByDefault;
  }

  /** Sets the option value. */
  public void setIncompatibleObjcAlwayslinkByDefault(boolean incompatibleObjcAlwayslinkByDefault) {
    if (this.incompatibleObjcAlwayslinkByDefault != incompatibleObjcAlwayslinkByDefault) {
      this.incompatibleObjcAlwayslinkByDefault = incompatibleObjcAlwayslinkByDefault;
      onOptionChanged();
    }
  }

  private boolean incompatibleStripExecutableSafely;
  /** Returns the current option value. */
  @Override
  public boolean getIncompatibleStripExecutableSafely() {
    return incompatibleStripExecutableSafely;
  }

  /** Sets the option value. */
  public void setIncompatibleStripExecutableSafely(boolean incompatibleStripExecutableSafely) {
    if (this.incompatibleStripExecutableSafely != incompatibleStripExecutableSafely) {
      this.incompatibleStripExecutableSafely = incompatibleStripExecutableSafely;
      onOptionChanged();
    }
  }

  private boolean incompatibleBuiltinObjcStripAction;
  /** Returns the current option value. */
  @Override
  public boolean getIncompatibleBuiltinObjcStripAction() {
    return incompatibleBuiltinObjcStripAction;
  }

  /** Sets the option value. */
  public void setIncompatibleBuiltinObjcStripAction(boolean incompatibleBuiltinObjcStripAction) {
    if (this.incompatibleBuiltinObjcStripAction != incompatibleBuiltinObjcStripAction) {
      this.incompatibleBuiltinObjcStripAction = incompatibleBuiltinObjcStripAction;
      onOptionChanged();
    }
  }

  private boolean disableObjcFragment;
  /** Returns the current option value. */
  @Override
  public boolean getDisableObjcFragment() {
    return disableObjcFragment;
  }

  /** Sets the option value. */
  public void setDisableObjcFragment(boolean disableObjcFragment) {
    if (this.disableObjcFragment != disableObjcFragment) {
      this.disableObjcFragment = disableObjcFragment;
      onOptionChanged();
    }
  }

}
