/*
 * Immutable record of a library that is linked only statically: a non-null identifier string and a
 * non-null static library artifact. Equality, hashing and the string form use both fields.
 */
package com.google.devtools.build.lib.rules.cpp;

import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.rules.cpp.LibraryToLink.StaticOnlyLibraryToLink;

final class AutoValue_LibraryToLink_StaticOnlyLibraryToLink extends StaticOnlyLibraryToLink {

  private final String libraryIdentifier;
  private final Artifact staticLibrary;

  AutoValue_LibraryToLink_StaticOnlyLibraryToLink(
      String libraryIdentifier,
      Artifact staticLibrary) {
    // Identifier is checked before the artifact, so when both are null the message names
    // libraryIdentifier.
    if (libraryIdentifier == null) {
      throw new NullPointerException("Null libraryIdentifier");
    }
    this.libraryIdentifier = libraryIdentifier;
    if (staticLibrary == null) {
      throw new NullPointerException("Null staticLibrary");
    }
    this.staticLibrary = staticLibrary;
  }

  @Override
  public String getLibraryIdentifier() {
    return libraryIdentifier;
  }

  @Override
  public Artifact getStaticLibrary() {
    return staticLibrary;
  }

  @Override
  public String toString() {
    return "StaticOnlyLibraryToLink{"
        + "libraryIdentifier=" + libraryIdentifier + ", "
        + "staticLibrary=" + staticLibrary
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any StaticOnlyLibraryToLink and compares through its getters; identifiers match by
    // String.equals and artifacts by Artifact.equals.
    if (o instanceof StaticOnlyLibraryToLink) {
      StaticOnlyLibraryToLink that = (StaticOnlyLibraryToLink) o;
      return this.libraryIdentifier.equals(that.getLibraryIdentifier())
          && this.staticLibrary.equals(that.getStaticLibrary());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 and XORs in each field in declaration order, so equal records always
    // hash alike.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= libraryIdentifier.hashCode();
    h$ *= 1000003;
    h$ ^= staticLibrary.hashCode();
    return h$;
  }

}
