package com.google.devtools.build.lib.skyframe;

import com.google.devtools.build.lib.concurrent.ForkJoinUtil;
import com.google.devtools.build.skyframe.SkyKey;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CountedCompleter;
import java.util.concurrent.ForkJoinPool;

/**
 * Counts, for each of a set of roots of a dense graph, the countable nodes and their actions in the
 * root's transitive closure, each node once.
 *
 * <p>Each root has a bit; a node is processed once all its parents have been, ORs its mask into its
 * deps and adds itself to the counts of the roots in its mask. The roots are split into passes so
 * that the masks of all nodes in one pass stay within a byte budget.
 */
public final class TransitiveClosureCounter {
  private static final VarHandle LONG_ARRAY = MethodHandles.arrayElementVarHandle(long[].class);

  private TransitiveClosureCounter() {}

  /** The number of countable nodes and of their actions in a root's transitive closure. */
  public record Counts(long targetCount, long actionCount) {}

  /** A graph of nodes {@code 0 .. nodeCount() - 1}. */
  public interface Graph {
    int nodeCount();

    /** The number of edges into {@code id}. */
    int indegree(int id);

    /** Fills {@code out} with the actions and deps of {@code id}. */
    void read(int id, NodeView out);
  }

  /** A reusable view of one node: actions (-1 for a node not counted) and its first size deps. */
  public static final class NodeView {
    public Object scratch;
    public int size;
    public int actions;
    public int[] deps;
  }

  /** Whether a dep with {@code key} is followed: a configured target with a configuration, or an aspect. */
  public static boolean isRelevant(SkyKey key) {
    return key instanceof ConfiguredTargetKey ctk
        ? ctk.getConfigurationKey() != null
        : key instanceof AspectKeyCreator.AspectBaseKey;
  }

  /**
   * Returns the target counts of the roots {@code rootIds}, followed by their action counts.
   *
   * @param maxMaskBytes memory budget for the root bit masks of one pass
   */
  public static long[] count(Graph graph, int[] rootIds, ForkJoinPool pool, long maxMaskBytes)
      throws InterruptedException {
    int numRoots = rootIds.length;
    int nodeCount = graph.nodeCount();
    long[] totals = new long[2 * numRoots];
    int maxWordsPerPass =
        (int) Math.max(1, Math.min(1 << 20, maxMaskBytes / (8L * Math.max(1, nodeCount))));
    for (int first = 0; first < numRoots; first += 64 * maxWordsPerPass) {
      int last = Math.min(numRoots, first + 64 * maxWordsPerPass);
      Pass pass = new Pass(graph, first, last);
      ForkJoinUtil.run(pool, pass.createTask(rootIds));
      for (long[] acc : pass.accumulators) {
        for (int i = 0; i < last - first; i++) {
          totals[first + i] += acc[i];
          totals[numRoots + first + i] += acc[last - first + i];
        }
      }
    }
    return totals;
  }

  /** The masks and remaining in-degrees of one pass over the roots {@code first .. last - 1}. */
  private static final class Pass {
    private final Graph graph;
    private final int first;
    private final int last;
    private final int words;
    private final int stride;
    private final long[] state;
    private final ThreadLocal<NodeView> views = ThreadLocal.withInitial(NodeView::new);
    private final ThreadLocal<long[]> accumulator;
    final ConcurrentLinkedQueue<long[]> accumulators = new ConcurrentLinkedQueue<>();

    Pass(Graph graph, int first, int last) {
      this.graph = graph;
      this.first = first;
      this.last = last;
      this.words = (last - first + 63) / 64;
      this.stride = words + 1;
      this.state = new long[graph.nodeCount() * stride];
      this.accumulator =
          ThreadLocal.withInitial(
              () -> {
                long[] acc = new long[2 * (last - first)];
                accumulators.add(acc);
                return acc;
              });
    }

    CountedCompleter<Void> createTask(int[] rootIds) {
      return new CountedCompleter<>() {
        @Override
        public void compute() {
          for (int id = 0; id < graph.nodeCount(); id++) {
            state[id * stride + words] = graph.indegree(id);
          }
          for (int i = first; i < last; i++) {
            int bit = i - first;
            state[rootIds[i] * stride + bit / 64] |= 1L << (bit % 64);
          }
          // Every node without parents starts, so that all in-degrees reach zero.
          for (int id = 0; id < graph.nodeCount(); id++) {
            if (state[id * stride + words] == 0) {
              addToPendingCount(1);
              new PropagateTask(this, Pass.this, id).fork();
            }
          }
          tryComplete();
        }
      };
    }

    void propagate(CountedCompleter<?> parent, int id) {
      NodeView view = views.get();
      graph.read(id, view);
      int base = id * stride;
      if (view.actions >= 0) {
        long[] acc = accumulator.get();
        int passRoots = last - first;
        for (int w = 0; w < words; w++) {
          for (long mask = state[base + w]; mask != 0; mask &= mask - 1) {
            int root = w * 64 + Long.numberOfTrailingZeros(mask);
            acc[root] += 1;
            acc[passRoots + root] += view.actions;
          }
        }
      }
      for (int j = 0; j < view.size; j++) {
        int depBase = view.deps[j] * stride;
        for (int w = 0; w < words; w++) {
          if (state[base + w] != 0) {
            LONG_ARRAY.getAndBitwiseOr(state, depBase + w, state[base + w]);
          }
        }
        if ((long) LONG_ARRAY.getAndAdd(state, depBase + words, -1L) == 1) {
          parent.addToPendingCount(1);
          new PropagateTask(parent, this, view.deps[j]).fork();
        }
      }
    }
  }

  private static final class PropagateTask extends CountedCompleter<Void> {
    private final Pass pass;
    private final int id;

    PropagateTask(CountedCompleter<?> parent, Pass pass, int id) {
      super(parent);
      this.pass = pass;
      this.id = id;
    }

    @Override
    public void compute() {
      pass.propagate(this, id);
      tryComplete();
    }
  }
}
