package com.google.devtools.build.lib.analysis;

import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.build.lib.packages.AspectClass;
import com.google.devtools.build.lib.packages.Attribute;
import javax.annotation.Nullable;

/** Why a target depends on another: through an attribute or as a toolchain of an exec group. */
public interface DependencyKind {
  /** A dependency through an attribute, of the rule or of the aspect that owns it. */
  abstract class AttributeDependencyKind implements DependencyKind {
    public abstract Attribute getAttribute();

    @Nullable
    public abstract AspectClass getOwningAspect();

    public static AttributeDependencyKind create(
        Attribute attribute, @Nullable AspectClass owningAspect) {
      return new AutoValue_DependencyKind_AttributeDependencyKind(attribute, owningAspect);
    }
  }

  /** The toolchains of an exec group. */
  abstract class ToolchainDependencyKind implements DependencyKind {
    public abstract String getExecGroupName();

    public abstract boolean isDefaultExecGroup();

    public static ToolchainDependencyKind create(String execGroupName, boolean defaultExecGroup) {
      return new AutoValue_DependencyKind_ToolchainDependencyKind(execGroupName, defaultExecGroup);
    }
  }

  /** The toolchains of an exec group, as the newer analysis names them. */
  abstract class ToolchainDependencyKindImpl implements DependencyKind {
    public abstract String getExecGroupName();

    public abstract boolean isDefaultExecGroup();

    public static ToolchainDependencyKindImpl create(String execGroupName, boolean defaultExecGroup) {
      return new AutoValue_DependencyKind_ToolchainDependencyKindImpl(execGroupName, defaultExecGroup);
    }
  }

  /** A toolchain of one type in an exec group of an aspect's base target. */
  abstract class BaseTargetToolchainDependencyKind implements DependencyKind {
    public abstract String getExecGroupName();

    public abstract boolean isDefaultExecGroup();

    public abstract Label getToolchainType();

    public static BaseTargetToolchainDependencyKind create(
        String execGroupName, boolean defaultExecGroup, Label toolchainType) {
      return new AutoValue_DependencyKind_BaseTargetToolchainDependencyKind(
          execGroupName, defaultExecGroup, toolchainType);
    }
  }
}
