/*
 * Groups the types of C++ link inputs under a holder class that cannot be instantiated.
 * CompoundLibraryToLink describes one library by its artifact, category and identifier, with
 * optional object files, LTO context and shared non-LTO backend map, plus the debug-keeping and
 * whole-archive flags.
 */
package com.google.devtools.build.lib.rules.cpp;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.devtools.build.lib.actions.Artifact;
import javax.annotation.Nullable;

/** The inputs of a C++ link. */
public final class LinkerInputs {
  private LinkerInputs() {}

  /** A library that a link takes as an input. */
  public interface LibraryToLink {}

  /** A library given as its archive together with the object files it holds. */
  public static final class CompoundLibraryToLink implements LibraryToLink {
    private final Artifact libraryArtifact;
    private final ArtifactCategory category;
    private final String libraryIdentifier;
    @Nullable private final Iterable<Artifact> objectFiles;
    @Nullable private final LtoCompilationContext ltoCompilationContext;
    @Nullable private final ImmutableMap<Artifact, Artifact> sharedNonLtoBackends;
    private final boolean mustKeepDebug;
    private final boolean disableWholeArchive;

    CompoundLibraryToLink(
        Artifact libraryArtifact,
        ArtifactCategory category,
        String libraryIdentifier,
        @Nullable Iterable<Artifact> objectFiles,
        @Nullable LtoCompilationContext ltoCompilationContext,
        @Nullable ImmutableMap<Artifact, Artifact> sharedNonLtoBackends,
        boolean mustKeepDebug,
        boolean disableWholeArchive) {
      this.libraryArtifact = libraryArtifact;
      this.category = category;
      this.libraryIdentifier = libraryIdentifier;
      // A null object list stays null, so the absence of a list can be told apart from an empty
      // one. Otherwise the iterable is copied into an immutable list, so later changes to the
      // caller's collection are not seen.
      this.objectFiles = objectFiles == null ? null : ImmutableList.copyOf(objectFiles);
      this.ltoCompilationContext = ltoCompilationContext;
      this.sharedNonLtoBackends = sharedNonLtoBackends;
      this.mustKeepDebug = mustKeepDebug;
      this.disableWholeArchive = disableWholeArchive;
    }
  }
}
