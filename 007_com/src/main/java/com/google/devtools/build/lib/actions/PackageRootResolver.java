package com.google.devtools.build.lib.actions;

/**
 * Finds the package roots of source artifacts' exec paths for {@link
 * ArtifactResolver#resolveSourceArtifacts}, which takes one.
 */
public interface PackageRootResolver {}
