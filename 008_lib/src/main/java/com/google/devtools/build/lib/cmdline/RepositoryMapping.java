/*
 * Pairs an immutable copy of entries, from apparent names to repositories, with the repository
 * that owns the mapping. Two mappings are equal only when both the entries and the owner match.
 */
package com.google.devtools.build.lib.cmdline;

import com.google.common.collect.ImmutableMap;
import java.util.Map;
import java.util.Objects;

/** How one repository names others: repository names by the apparent names used in it. */
public final class RepositoryMapping {
  private final ImmutableMap<String, RepositoryName> entries;
  private final RepositoryName ownerRepo;

  private RepositoryMapping(ImmutableMap<String, RepositoryName> entries, RepositoryName ownerRepo) {
    this.entries = entries;
    this.ownerRepo = ownerRepo;
  }

  public static RepositoryMapping create(
      Map<String, RepositoryName> entries, RepositoryName ownerRepo) {
    // ImmutableMap.copyOf rejects null keys and values and keeps the mapping apart from later
    // changes to the caller's map.
    return new RepositoryMapping(ImmutableMap.copyOf(entries), ownerRepo);
  }

  public ImmutableMap<String, RepositoryName> entries() {
    return entries;
  }

  public RepositoryName ownerRepo() {
    return ownerRepo;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof RepositoryMapping that
        && entries.equals(that.entries)
        && ownerRepo.equals(that.ownerRepo);
  }

  @Override
  public int hashCode() {
    return Objects.hash(entries, ownerRepo);
  }
}
