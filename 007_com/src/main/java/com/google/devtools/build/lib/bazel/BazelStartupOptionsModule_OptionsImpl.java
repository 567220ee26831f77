/*
 * Holds four startup options that choose which RC files to read, and gives the options class
 * value-based equality, hashing and printing. equals and hashCode walk the same option definitions
 * of BazelStartupOptionsModule.Options and read each value through its definition, so two
 * instances are equal exactly when every option value is equal. Each setter calls onOptionChanged
 * only when the stored value actually changes.
 */
package com.google.devtools.build.lib.bazel;

import com.google.devtools.common.options.OptionDefinition;
import com.google.devtools.common.options.Options;

import java.util.List;
import java.util.Objects;

public final class BazelStartupOptionsModule_OptionsImpl
    extends BazelStartupOptionsModule.Options {

  @Override
  public final Class<? extends BazelStartupOptionsModule.Options> getOptionsClass() {
    return BazelStartupOptionsModule.Options.class;
  }

  @Override
  public final String toString() {
    // Prints the options class name followed by the map that Options.toMap builds from this
    // instance's values.
    return BazelStartupOptionsModule.Options.class.getName() + Options.toMap(this);
  }

  @Override
  public final boolean equals(Object that) {
    if (this == that) {
      return true;
    }

    // Only another instance of this same class can be equal; any other Options subclass, or null,
    // yields false.
    if (that instanceof BazelStartupOptionsModule_OptionsImpl) {
      BazelStartupOptionsModule_OptionsImpl thatImpl =
        (BazelStartupOptionsModule_OptionsImpl) that;
      for (final OptionDefinition definition :
          OptionDefinition.getOptionDefinitions(getOptionsClass())) {
        if (!Objects.equals(definition.getValue(this), definition.getValue(thatImpl))) {
          return false;
        }
      }
      return true;
    }

    return false;
  }

  @Override
  public final int hashCode() {
    // Seeded with the class's own hash, which is an identity hash and so can differ between JVM
    // runs. Each option value's hash is then folded in with the usual multiply-by-31 step, in
    // definition order.
    int holder = BazelStartupOptionsModule_OptionsImpl.class.hashCode();
    for (final OptionDefinition definition :
        OptionDefinition.getOptionDefinitions(getOptionsClass())) {
      holder = 31 * holder + Objects.hashCode(definition.getValue(this));
    }
    return holder;
  }

  private List<String> blazerc;

  /**
   * 需要读取并解析的 RC 文件列表。
   */
  @Override
  public List<java.lang.String> getBlazerc() {
    return this.blazerc;
  }

  /**
   * 需要读取并解析的 RC 文件列表。
   */
  public void setBlazerc(List<java.lang.String> blazerc) {
    // Compared by reference, so passing a new list with the same contents still counts as a change
    // and triggers onOptionChanged.
    if (this.blazerc != blazerc) {
      this.blazerc = blazerc;
      onOptionChanged();
    }
  }

  private boolean systemRc;

  /**
   * 是否读取系统级 RC 文件。
   */
  @Override
  public boolean getSystemRc() {
    return this.systemRc;
  }

  /**
   * 是否读取系统级 RC 文件。
   */
  public void setSystemRc(boolean systemRc) {
    if (this.systemRc != systemRc) {
      this.systemRc = systemRc;
      onOptionChanged();
    }
  }

  private boolean workspaceRc;

  /**
   * 是否读取工作区级 RC 文件。
   */
  @Override
  public boolean getWorkspaceRc() {
    return this.workspaceRc;
  }

  /**
   * 是否读取工作区级 RC 文件。
   */
  public void setWorkspaceRc(boolean workspaceRc) {
    if (this.workspaceRc != workspaceRc) {
      this.workspaceRc = workspaceRc;
      onOptionChanged();
    }
  }

  private boolean homeRc;

  /**
   * 是否读取用户主目录下的 RC 文件。
   */
  @Override
  public boolean getHomeRc() {
    return this.homeRc;
  }

  /**
   * 是否读取用户主目录下的 RC 文件。
   */
  public void setHomeRc(boolean homeRc) {
    if (this.homeRc != homeRc) {
      this.homeRc = homeRc;
      onOptionChanged();
    }
  }

}
