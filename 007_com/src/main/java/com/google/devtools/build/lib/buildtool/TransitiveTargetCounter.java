package com.google.devtools.build.lib.buildtool;

import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Throwables;
import com.google.common.collect.ImmutableMap;
import com.google.devtools.build.lib.actions.ActionLookupKey;
import com.google.devtools.build.lib.analysis.RuleConfiguredObjectValue;
import com.google.devtools.build.lib.concurrent.ExecutorUtil;
import com.google.devtools.build.lib.concurrent.NamedForkJoinPool;
import com.google.devtools.build.lib.profiler.Profiler;
import com.google.devtools.build.lib.skyframe.ActionLookupValuesTraversal;
import com.google.devtools.build.lib.skyframe.AspectKeyCreator;
import com.google.devtools.build.lib.skyframe.ConfiguredTargetKey;
import com.google.devtools.build.skyframe.InMemoryGraph;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Arrays;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CountedCompleter;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.ForkJoinTask;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.IntStream;

import javax.annotation.Nullable;

/**
 * Counts the number of transitive targets and their actions for a set of roots in the analysis
 * graph.
 *
 * <p>The key difficulty in counting is avoiding double counting in a directed acyclic graph. The
 * algorithm implemented here tracks, for each node X, exactly which roots X reaches. Each root is
 * assigned a bit. During discovery, each node's in-degree counter is incremented once per parent.
 * When a node is processed, it increments the target counter for each root whose bit it carries,
 * then ORs its mask into all its dependencies and decrements their in-degree counters. A dependency
 * is processed once its counter reaches 0. This guarantees exactly-once counting for each target.
 * Because the per-node bit sets can grow large, the roots are split into passes so that the masks
 * of all nodes in one pass stay within a byte limit (128MB by default).
 */
final class TransitiveTargetCounter {

  /** Counts as reported by {@link TransitiveTargetCounter#count}. */
  record Counts(long targetCount, long actionCount) {}

  /**
   * This allows atomic OR and add operations on elements of the shared state array.
   */
  private static final VarHandle LONG_ARRAY = MethodHandles.arrayElementVarHandle(long[].class);
  private static final VarHandle INDEGREE;

  static {
    try {
      // This allows atomic increments of the plain int field from concurrent discovery tasks.
      INDEGREE = MethodHandles.lookup().findVarHandle(Node.class, "indegree", int.class);
    } catch (ReflectiveOperationException e) {
      throw new ExceptionInInitializerError(e);
    }
  }

  /**
   * The maximum number of bytes to use for bit masks in a single iteration. This restriction limits
   * the overall memory used. Higher numbers might run faster but use more memory.
   */
  private static final long MAX_MASK_BYTES = 128L << 20;

  /**
   * The parallelism threshold for {@link ConcurrentHashMap#forEachValue} in {@link #discover}.
   */
  private static final long FOR_EACH_PARALLELISM_THRESHOLD = 1024;

  private static final int[] NO_DEPS = {};

  private TransitiveTargetCounter() {}

  /** Contains data about a node in the compressed graph that doesn't change per pass. */
  private static final class Node {
    /**
     * Dense ID assigned during discovery. Used as a compact array index into the `long[]` state
     * array during propagation.
     */
    final int id;

    /**
     * The number of actions for this node. -1 means the node isn't a countable target.
     */
    int actions;

    /** The dense IDs of the relevant dependency nodes. */
    int[] deps;

    /**
     * The number of parent nodes in the dependency graph. Incremented during discovery and copied
     * into the state of each pass, where it is decremented in {@link PropagationState#propagate}.
     */
    int indegree;

    /**
     * Constructor for a node with a given dense ID.
     *
     * @param id The dense ID for the node.
     */
    Node(int id) {
      this.id = id;
      this.actions = -1;
      this.deps = NO_DEPS;
    }
  }

  @Nullable
  private static ActionLookupKey asRelevantKey(@Nullable Object obj) {
    if (obj instanceof ConfiguredTargetKey ctk) {
      // Configured target keys with no configuration key are not followed or counted.
      return ctk.getConfigurationKey() != null ? ctk : null;
    } else if (obj instanceof AspectKeyCreator.AspectBaseKey akb) {
      return akb;
    } else {
      return null;
    }
  }

  /**
   * Parallel graph discovery.
   *
   * <p>This class traverses the in-memory graph, converting the sparse nested graph structure into
   * a dense flat array representation suitable for mask propagation.
   */
  private static final class Discovery {
    private final InMemoryGraph graph;
    final ConcurrentHashMap<ActionLookupKey, Node> nodes;
    final AtomicInteger nextId = new AtomicInteger();

    Discovery(InMemoryGraph graph) {
      this.graph = graph;
      this.nodes = new ConcurrentHashMap<>(Math.max(1024, graph.valuesSize() / 2));
    }

    /**
     * Enqueues a VisitTask for the node with the given ActionLookupKey if no node for that key
     * already exists and returns the Node. If a node already exists, returns the existing Node.
     * (This guarantees exactly once visitation for each existing SkyValue.)
     */
    Node nodeFor(ActionLookupKey key, CountedCompleter<?> parent) {
      return nodes.computeIfAbsent(key, k -> {
        // IDs are taken inside computeIfAbsent, so they stay dense, from 0 to nextId - 1, with one
        // per key.
        var fresh = new Node(nextId.getAndIncrement());
        // The pending count is raised before the fork, so the parent cannot complete while the
        // child is still running. computeIfAbsent runs this at most once per key.
        parent.addToPendingCount(1);
        new VisitTask(parent, this, k, fresh).fork();
        return fresh;
      });
    }

    /** Populates a Node based on its InMemoryNodeEntry and enqueues its dependencies. */
    void visit(CountedCompleter<?> parent, ActionLookupKey key, Node node) {
      var entry = graph.getIfPresent(key);
      // Missing and incomplete entries are left without actions and dependencies.
      if (entry == null || !entry.isDone()) {
        return;
      }
      var value = entry.getValue();
      if (value instanceof RuleConfiguredObjectValue rcov
          && !ActionLookupValuesTraversal.isDelegatedConfiguredTargetValue(key, value)) {
        // Values delegated to another configured target are not counted as targets.
        node.actions = rcov.getActions().size();
      }
      // Only entries with a value that keep their edges have dependencies to follow.
      if (value != null && entry.keepsEdges()) {
        // Dependencies are read only for done entries that have a value and keep their edges.
        node.deps = visitCompressedDeps(parent, entry.getCompressedDirectDepsForDoneEntry());
      }
    }

    /**
     * Resolves compressed dependencies to dense IDs and increments the in-degree of each
     * dependency.
     */
    private int[] visitCompressedDeps(CountedCompleter<?> parent, Object compressed) {
      if (compressed instanceof Object[] deps) {
        int maxDeps = deps.length;
        var depNodes = new Node[maxDeps];
        var out = new int[maxDeps];
        int n = 0;
        for (Object elem : deps) {
          if (asRelevantKey(elem) instanceof ActionLookupKey depKey) {
            var dep = nodeFor(depKey, parent);
            // The in-degrees are incremented after all relevant deps have been collected.
            depNodes[n] = dep;
            out[n++] = dep.id;
          }
        }
        for (int i = 0; i < n; i++) {
          // Each entry in out matches one increment here, so the decrements in propagate balance
          // even if a dependency appears more than once.
          INDEGREE.getAndAdd(depNodes[i], 1);
        }
        // The original array is returned only when every element was relevant. Otherwise it is
        // trimmed to n entries.
        return n == 0 ? NO_DEPS : n == maxDeps ? out : Arrays.copyOf(out, n);
      } else {
        var depKey = asRelevantKey(compressed);
        if (depKey == null) {
          return NO_DEPS;
        } else {
          var dep = nodeFor(depKey, parent);
          INDEGREE.getAndAdd(dep, 1);
          return new int[] {dep.id};
        }
      }
    }
  }

  private static final class VisitTask extends CountedCompleter<Void> {
    private final Discovery discovery;
    private final ActionLookupKey key;
    private final Node node;

    VisitTask(CountedCompleter<?> parent, Discovery discovery, ActionLookupKey key, Node node) {
      super(parent);
      this.discovery = discovery;
      this.key = key;
      this.node = node;
    }

    @Override
    public void compute() {
      discovery.visit(this, key, node);
      tryComplete();
    }
  }

  /**
   * State for a single propagation pass over the roots {@link #iFirstRoot} (inclusive) to {@link
   * #iLastRoot} (exclusive), kept as a flat array.
   */
  private static final class PropagationState {
    private final Node[] byId;

    private final int iFirstRoot;
    private final int iLastRoot;

    private final int words;
    private final int stride;

    private final long[] state;

    private final ThreadLocal<long[]> accumulator;

    /**
     * The accumulators of all worker threads - each worker thread only ever writes to its own.
     * These are collected after this pass's task has run to completion.
     */
    final ConcurrentLinkedQueue<long[]> accumulators = new ConcurrentLinkedQueue<>();

    PropagationState(Node[] byId, int iFirstRoot, int iLastRoot) {
      this.byId = byId;
      this.iFirstRoot = iFirstRoot;
      this.iLastRoot = iLastRoot;
      // The number of words is the root count rounded up to whole 64-bit words, plus one slot for
      // the in-degree. For example, 100 roots give 2 words and a stride of 3.
      this.words = (iLastRoot - iFirstRoot + 63) / 64;
      this.stride = words + 1;
      state = new long[byId.length * stride];
      accumulator =
          ThreadLocal.withInitial(
              () -> {
                // The first half holds per-root target counts and the second half holds per-root
                // action counts, indexed by bit within this pass.
                var acc = new long[2 * (iLastRoot - iFirstRoot)];
                // This runs once per thread on its first get, so every array a thread writes to is
                // registered here and summed after the pass.
                accumulators.add(acc);
                return acc;
              });
    }

    /** The root task that propagates through this state. */
    CountedCompleter<Void> createTask(Node[] rootNodes) {
      return new CountedCompleter<>() {
        @Override
        public void compute() {
          start(this, rootNodes);
          tryComplete();
        }
      };
    }

    /**
     * Initializes this state with the given root nodes and prepares for propagation.
     *
     * <p>Takes a snapshot of {@link Node#indegree} and forks off the first wave of propagation for
     * roots.
     */
    private void start(CountedCompleter<?> parent, Node[] rootNodes) {
      IntStream.range(0, byId.length)
          .parallel()
          .forEach(id -> state[id * stride + words] = byId[id].indegree);
      for (int i = iFirstRoot; i < iLastRoot; i++) {
        int bit = i - iFirstRoot;
        // Root i gets bit i - iFirstRoot within this pass. For example, with iFirstRoot 128 and i
        // 200, bit 72 is bit 8 of word 1.
        state[rootNodes[i].id * stride + bit / 64] |= 1L << (bit % 64);
      }
      for (var root : rootNodes) {
        // Only roots with no parents start. A root reachable from another root waits until all its
        // parents have propagated, so it is forked through the in-degree path instead.
        if (root.indegree == 0) {
          parent.addToPendingCount(1);
          new PropagateTask(parent, this, root).fork();
        }
      }
    }

    /**
     * The core mask propagation logic.
     *
     * <p>Iterates through the target node's current mask state. For any bit set, it increments the
     * corresponding target counters in this thread's accumulator array. It then ORs the node's mask
     * into each dependency and forks a task for every dependency whose remaining in-degree reaches
     * zero.
     */
    void propagate(CountedCompleter<?> parent, Node node) {
      int base = node.id * stride;
      // Nodes with actions of -1 add nothing to the counts but still pass their masks on to their
      // dependencies.
      if (node.actions >= 0) {
        long[] acc = accumulator.get();
        int passRoots = acc.length / 2;
        for (int w = 0; w < words; w++) {
          long mask = state[base + w];
          int rootBase = w * 64;
          // Clearing the lowest set bit each step visits only the set bits.
          for (; mask != 0; mask &= mask - 1) {
            int root = rootBase + Long.numberOfTrailingZeros(mask);
            acc[root] += 1;
            acc[passRoots + root] += node.actions;
          }
        }
      }
      // Masks are ORed into a dependency before its in-degree is decremented, so when its count
      // reaches zero it already carries every root bit from all parents.
      for (int dep : node.deps) {
        int depBase = dep * stride;
        for (int w = 0; w < words; w++) {
          long mask = state[base + w];
          if (mask != 0) {
            // Bits are only ever added. If a read already shows all the bits, the OR would change
            // nothing.
            var current = state[depBase + w];
            if ((current | mask) != current) {
              // Skip the atomic update when the dependency already has all of these bits.
              LONG_ARRAY.getAndBitwiseOr(state, depBase + w, mask);
            }
          }
        }
        // The last word of each node's slot holds its remaining in-degree. getAndAdd returns the
        // old value, so only the decrement from 1 to 0 forks the dependency, exactly once per pass
        // and only after every parent has ORed in its mask.
        if ((long) LONG_ARRAY.getAndAdd(state, depBase + words, -1L) == 1) {
          parent.addToPendingCount(1);
          new PropagateTask(parent, this, byId[dep]).fork();
        }
      }
    }
  }

  /**
   * The Fork-Join task representing a node continuing propagation.
   */
  private static final class PropagateTask extends CountedCompleter<Void> {
    private final PropagationState state;
    private final Node node;

    PropagateTask(CountedCompleter<?> parent, PropagationState state, Node node) {
      super(parent);
      this.state = state;
      this.node = node;
    }

    @Override
    public void compute() {
      state.propagate(this, node);
      tryComplete();
    }
  }

  private static void run(ForkJoinPool pool, ForkJoinTask<?> task) throws InterruptedException {
    try {
      pool.submit(task).get();
    } catch (ExecutionException e) {
      // An unchecked cause is rethrown as is, and a checked cause is wrapped.
      Throwables.throwIfUnchecked(e.getCause());
      throw new IllegalStateException(e.getCause());
    }
  }

  /**
   * Initializes {@link Discovery}, starts the traversal with the given roots, collects all nodes
   * found into a single array indexed by ID, and returns it.
   */
  private static Node[] discover(
      InMemoryGraph graph, ConfiguredTargetKey[] rootKeys, Node[] rootNodes, ForkJoinPool pool)
      throws InterruptedException {
    var discovery = new Discovery(graph);

    var discoveryRoot =
        new CountedCompleter<Void>() {
          @Override
          public void compute() {
            for (int i = 0; i < rootKeys.length; i++) {
              // rootNodes is filled in the order of rootKeys, which later maps bits and totals
              // back to keys.
              rootNodes[i] = discovery.nodeFor(rootKeys[i], this);
            }
            tryComplete();
          }
        };

    run(pool, discoveryRoot);

    // Discovery has completed, so nextId is the final node count and every ID in the range belongs
    // to exactly one node.
    var byId = new Node[discovery.nextId.get()];
    run(
        pool,
        ForkJoinTask.adapt(
            () ->
                discovery.nodes.forEachValue(FOR_EACH_PARALLELISM_THRESHOLD, n -> byId[n.id] = n)));
    return byId;
  }

  static ImmutableMap<ConfiguredTargetKey, Counts> count(
      InMemoryGraph graph, Set<ConfiguredTargetKey> roots) throws InterruptedException {
    return count(graph, roots, MAX_MASK_BYTES);
  }

  @VisibleForTesting
  static ImmutableMap<ConfiguredTargetKey, Counts> count(
      InMemoryGraph graph, Set<ConfiguredTargetKey> roots, long maxMaskBytes)
      throws InterruptedException {
    // With no roots, no pool is created.
    if (roots.isEmpty()) {
      return ImmutableMap.of();
    }

    var pool =
        NamedForkJoinPool.newNamedPool(
            "transitive-target-counter", Runtime.getRuntime().availableProcessors());
    boolean completedNormally = false;
    try {
      var result = count(graph, roots, pool, maxMaskBytes);
      completedNormally = true;
      return result;
    } finally {
      // After a normal return the pool is shut down and interruptibly awaited. After a failure it
      // is shut down immediately. A true result sets the interrupt flag on this thread again.
      if (completedNormally
          ? ExecutorUtil.interruptibleShutdown(pool)
          : ExecutorUtil.uninterruptibleShutdownNow(pool)) {
        Thread.currentThread().interrupt();
      }
    }
  }

  private static ImmutableMap<ConfiguredTargetKey, Counts> count(
      InMemoryGraph graph, Set<ConfiguredTargetKey> roots, ForkJoinPool pool, long maxMaskBytes)
      throws InterruptedException {
    // Copy the roots into an array to give them a fixed order.
    var rootKeys = roots.toArray(new ConfiguredTargetKey[0]);
    int numRoots = rootKeys.length;
    // Target totals take the first numRoots entries and action totals take the next numRoots.
    var totals = new long[2 * numRoots];
    Node[] byId;

    var rootNodes = new Node[numRoots];
    try (var c = Profiler.instance().profile("TransitiveTargetCounter.discovery")) {
      byId = discover(graph, rootKeys, rootNodes, pool);
    }

    // Propagation loop.
    try (var c = Profiler.instance().profile("TransitiveTargetCounter.propagation")) {
      int nodeCount = byId.length;

      // The mask words per node in one pass, so that the masks of all nodes fit in maxMaskBytes;
      // at least 1 and at most 1 << 20.
      int maxWordsPerPass =
          (int)
              Math.max(
                  1,
                  Math.min(1 << 20, maxMaskBytes / (8L * Math.max(1, nodeCount))));

      // Take slices of 64*maxWordsPerPass IDs.
      for (int iFirstRoot = 0; iFirstRoot < numRoots; iFirstRoot += 64 * maxWordsPerPass) {
        // For example, 128MB of mask space and 1,000,000 nodes give 16 words per node, so each
        // pass covers 1024 roots.
        int iLastRoot = Math.min(numRoots, iFirstRoot + 64 * maxWordsPerPass);
        int passRoots = iLastRoot - iFirstRoot;

        var propagation = new PropagationState(byId, iFirstRoot, iLastRoot);
        run(pool, propagation.createTask(rootNodes));
        // The accumulators are read only after run has returned, when this pass's task tree has
        // completed.
        for (long[] acc : propagation.accumulators) {
          for (int i = 0; i < passRoots; i++) {
            totals[iFirstRoot + i] += acc[i];
            totals[numRoots + iFirstRoot + i] += acc[passRoots + i];
          }
        }
      }
    }

    var result = ImmutableMap.<ConfiguredTargetKey, Counts>builderWithExpectedSize(numRoots);
    for (int i = 0; i < numRoots; i++) {
      result.put(rootKeys[i], new Counts(totals[i], totals[numRoots + i]));
    }
    return result.buildOrThrow();
  }
}
