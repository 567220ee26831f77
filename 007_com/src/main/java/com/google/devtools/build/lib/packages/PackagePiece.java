package com.google.devtools.build.lib.packages;

import com.google.common.collect.ImmutableSortedMap;

/** A part of a package whose targets were made apart from the rest, such as by one macro. */
public abstract class PackagePiece {
  private final Package.Metadata metadata;
  private final ImmutableSortedMap<String, Target> targets;

  private PackagePiece(Package.Metadata metadata, ImmutableSortedMap<String, Target> targets) {
    this.metadata = metadata;
    this.targets = targets;
  }

  public Package.Metadata getMetadata() {
    return metadata;
  }

  public ImmutableSortedMap<String, Target> getTargets() {
    return targets;
  }

  /** The targets that one macro instance made. */
  public static final class ForMacro extends PackagePiece {
    private final String macroName;

    private ForMacro(
        Package.Metadata metadata, String macroName, ImmutableSortedMap<String, Target> targets) {
      super(metadata, targets);
      this.macroName = macroName;
    }

    /** The piece of {@code metadata}'s package holding the targets macro {@code macroName} made. */
    public static ForMacro create(
        Package.Metadata metadata, String macroName, Iterable<? extends Target> targets) {
      return new ForMacro(
          metadata, macroName, Package.create(metadata, targets).getTargets());
    }

    public String getMacroName() {
      return macroName;
    }
  }
}
