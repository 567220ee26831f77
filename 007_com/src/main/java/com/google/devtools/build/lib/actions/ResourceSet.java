/*
 * Holds what an action needs to run as one value: amounts keyed by resource name, a count of local
 * tests, and an optional worker key. Equality and hashing both cover all three fields.
 */
package com.google.devtools.build.lib.actions;

import com.google.common.collect.ImmutableMap;
import com.google.devtools.build.lib.worker.WorkerKey;
import java.util.Objects;
import javax.annotation.Nullable;

/** The resources an action needs: amounts by resource name, local tests, and its worker. */
public final class ResourceSet implements ResourceSetOrBuilder {
  private final ImmutableMap<String, Double> resources;
  private final int localTestCount;
  @Nullable private final WorkerKey workerKey;

  /**
   * Stores the map as given, without checking or copying it here. A null workerKey is allowed, and
   * equals compares it through Objects.equals.
   */
  ResourceSet(ImmutableMap<String, Double> resources, int localTestCount, @Nullable WorkerKey workerKey) {
    this.resources = resources;
    this.localTestCount = localTestCount;
    this.workerKey = workerKey;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof ResourceSet that
        && resources.equals(that.resources)
        && localTestCount == that.localTestCount
        && Objects.equals(workerKey, that.workerKey);
  }

  @Override
  public int hashCode() {
    // Hashes the same three fields that equals compares, so equal resource sets always hash alike.
    return Objects.hash(resources, localTestCount, workerKey);
  }
}
