package com.google.devtools.build.lib.rules.cpp;

import com.google.auto.value.AutoValue;
import com.google.devtools.build.lib.actions.Artifact;

/** A library that a C++ link takes, by its identifier. */
public abstract class LibraryToLink {
  public abstract String getLibraryIdentifier();

  public abstract Artifact getStaticLibrary();

  /** A library with a static form only. */
  @AutoValue
  public abstract static class StaticOnlyLibraryToLink extends LibraryToLink {
    public static StaticOnlyLibraryToLink create(String libraryIdentifier, Artifact staticLibrary) {
      return new AutoValue_LibraryToLink_StaticOnlyLibraryToLink(libraryIdentifier, staticLibrary);
    }
  }
}
