/*
 * Records analysis nodes from any thread into a lock-free FIFO queue, which one daemon thread
 * drains. That thread gives each node the next integer id and compactly encodes its action count
 * and the ids of its already-recorded deps into byte blocks. Encoder state (ids, window, depth,
 * buf, blocks) is touched only by that thread until it is joined. finishRecording or count stops
 * the encoder with a poison pill. count then wraps the blocks in a RecordedGraph, which is decoded
 * in parallel to find offsets and indegrees, and hands it to TransitiveClosureCounter for per-root
 * totals.
 */
package com.google.devtools.build.lib.skyframe;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableMap;
import com.google.devtools.build.lib.collect.ObjectToIntMap;
import com.google.devtools.build.lib.concurrent.ForkJoinUtil;
import com.google.devtools.build.skyframe.GroupedDeps;
import com.google.devtools.build.skyframe.SkyKey;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.ForkJoinTask;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.IntStream;

/**
 * Records Skyframe nodes visited during analysis, with their action counts and relevant direct
 * deps, and counts their transitive closures for given roots.
 *
 * <p>{@code record} only queues the node; a single daemon {@link Encoder} thread encodes the queued
 * nodes into blocks of {@code BLOCK_SIZE} records, which {@code count} reads as a {@link
 * RecordedGraph} with the parallel {@link TransitiveClosureCounter}. A recorder is consumed by
 * {@code count}.
 *
 * <p>Each record is {@code actions + 1} as a varint, followed by either a zero byte, the dep count
 * and the gap-encoded sorted deps, or a byte referencing a record up to {@code LOOKBACK_WINDOW}
 * earlier in the same block, a bitmask of that record's deps that are shared, the residual dep
 * count and the gap-encoded residual deps.
 */
public final class AnalysisGraphRecorder {

  /**
   * Must stay a power of two and below 256: slots are picked with id & (LOOKBACK_WINDOW - 1), and
   * the distance to a referenced record is written as one unsigned byte.
   */
  private static final int LOOKBACK_WINDOW = 64; // How many preceding records may be referenced
  private static final int MAX_CHAIN_LENGTH = 8; // Longest reference chain a record may sit on
  /**
   * Must be a power of two, since block boundaries are found with id & (BLOCK_SIZE - 1). For
   * example, id 8191 is the last record of block 1. BlockDecoder also sizes its start array from
   * this.
   */
  private static final int BLOCK_SIZE = 4096; // Records per independently decodable block
  private static final int WAKEUP_BATCH = 1024; // Records recorded per wakeup permit
  private static final SkyKey[] NO_KEYS = new SkyKey[0];
  private static final int INITIAL_SCRATCH_SIZE = 1024;
  private static final int MAX_INT_VARINT_BYTES = 5; // ceil(32 / 7)

  /** Work unit handed from producers to the single {@link Encoder}. */
  private static final class Pending {
    final SkyKey key;
    final int actions;

    // Direct deps relevant to the count.
    final SkyKey[] deps;

    Pending(SkyKey key, int actions, SkyKey[] deps) {
      this.key = key;
      this.actions = actions;
      this.deps = deps;
    }
  }

  /**
   * Compared by identity in Encoder.run; its null key and -1 actions are never encoded.
   */
  private static final Pending POISON_PILL = new Pending(null, -1, NO_KEYS);

  // Concurrent so that record() from any thread is safe; FIFO so that dependencies precede nodes.
  private final AtomicInteger recordedNodes = new AtomicInteger();
  // Released once per WAKEUP_BATCH recorded nodes and when the encoder is stopped.
  private final Semaphore wakeups = new Semaphore(0);

  /**
   * Single consumer: only the Encoder thread polls it.
   */
  private final ConcurrentLinkedQueue<Pending> pending = new ConcurrentLinkedQueue<>();

  private final class Encoder implements Runnable {

    /**
     * Maps each encoded key to its id; a negative lookup result means the key has no id yet. count
     * sets this to null to mark the recorder consumed.
     */
    private ObjectToIntMap<SkyKey> ids = new ObjectToIntMap<>();
    /**
     * Next id to assign, so ids run densely from 0 to encodedNodes - 1 in queue order.
     */
    private int encodedNodes = 0;
    /**
     * Finished blocks; each holds BLOCK_SIZE records except possibly the last.
     */
    private final ArrayList<byte[]> blocks = new ArrayList<>();

    // Slot `id % LOOKBACK_WINDOW` holds the sorted dep ids of the record with that id.
    private final int[][] window = new int[LOOKBACK_WINDOW][];
    private byte[] buf = new byte[1 << 17]; // 128KiB
    private int bufLen = 0;
    // Scratch for candidate evaluation, reused to avoid allocation.
    private int[] depIds = new int[INITIAL_SCRATCH_SIZE];
    private int[] residual = new int[INITIAL_SCRATCH_SIZE];
    private boolean[] copied = new boolean[INITIAL_SCRATCH_SIZE];
    // Chain depth (1 + the depth of the referenced record) of the record in each ring slot:
    // capping the length of reference chains caps the recursion depth of the decoder and the
    // per-level scratch it needs.
    private final int[] depth = new int[LOOKBACK_WINDOW];

    @Override
    public void run() {
      while (true) {
        Pending p = pending.poll();
        // The pill is last in the FIFO queue, so every record added before the stop has already
        // been encoded; the flush stores the partial final block.
        if (p == POISON_PILL) {
          flushBlock();
          return;
        }
        if (p == null) {
          // Wait for more records.
          wakeups.acquireUninterruptibly();
        } else {
          encode(p);
        }
      }
    }

    private void encode(Pending p) {
      // A second record of the same key would give it two ids, so it fails here.
      Preconditions.checkState(ids.getUnsynchronized(p.key) < 0, "%s was recorded twice", p.key);

      // Map deps to the ids of already encoded nodes and sort them; deps without an id are dropped.
      if (depIds.length < p.deps.length) {
        // Grows to twice the need, so that repeated large dep lists do not reallocate each time.
        depIds = new int[2 * p.deps.length];
      }
      int n = 0;
      // Deps are matched only to nodes encoded earlier, which the FIFO order makes those recorded
      // first. A dep recorded later, or never, is dropped, so every kept id is below the new id.
      for (SkyKey dep : p.deps) {
        int id = ids.getUnsynchronized(dep);
        if (id >= 0) {
          depIds[n++] = id;
        }
      }
      Arrays.sort(depIds, 0, n);
      // A fresh copy, because depIds is scratch and the window keeps this array for later records
      // to reference.
      int[] deps = Arrays.copyOf(depIds, n); // persisted in window

      int id = encodedNodes;
      encode(id, p.actions, deps);
      // Flushes after a block's last id (id 4095 closes block 0), so the next record starts a new
      // byte array and never references across the boundary.
      if ((id & (BLOCK_SIZE - 1)) == BLOCK_SIZE - 1) {
        flushBlock(); // block boundary
      }
      encodedNodes = id + 1;
      ids.putUnsynchronized(p.key, id);
    }

    private void encode(
        int id,
        int actions /* written as actions + 1 */,
        int[] deps /* sorted ascending */) {
      // Writes the deps either in full or against a preceding record of the same block whose
      // reference chain is shorter than MAX_CHAIN_LENGTH, whichever is smaller.
      ensure(1 + MAX_INT_VARINT_BYTES * (deps.length + 2));
      // The preceding ensure covers the worst full layout: 5 bytes for this varint, the reference
      // byte, 5 for the length and 5 per gap. Actions come first in both layouts, so BlockDecoder
      // can skip them before reading the reference byte.
      putVarint(actions + 1);

      if (residual.length < deps.length) {
        residual = new int[deps.length * 2];
      }

      // Cost of the full layout, counting the zero byte, the length and the gaps; the actions
      // varint is the same either way and is left out. For id 10 and deps [3, 7, 9], the gaps are
      // 0, 1 and 3, so the cost is 1 + 1 + 3 = 5 bytes.
      long fullLayoutCost = 1L + varintLen(deps.length) + gapsLen(id, deps, deps.length);
      long bestCost = fullLayoutCost;
      int bestRef = 0;

      // Candidates are the up to LOOKBACK_WINDOW preceding records in the same block, since blocks
      // are decoded independently.
      int blockFirst = id - (id & (BLOCK_SIZE - 1));
      for (int r = Math.max(blockFirst, id - LOOKBACK_WINDOW); r < id; ++r) {
        int[] refDeps = window[r & (LOOKBACK_WINDOW - 1)];
        // Empty lists share nothing. A record already at depth MAX_CHAIN_LENGTH cannot be extended
        // without exceeding the decoder's scratch levels.
        if (refDeps.length == 0 || depth[r & (LOOKBACK_WINDOW - 1)] >= MAX_CHAIN_LENGTH) {
          continue;
        }
        int s = diff(deps, refDeps);
        // Nothing is shared with this candidate.
        if (s == deps.length) continue;

        // One reference byte, one mask bit per dep of the referenced record rounded up to bytes,
        // the residual count and the residual gaps; diff has just filled residual.
        long c = 1 + bitmaskBytes(refDeps.length) +varintLen(s) + gapsLen(id, residual, s);
        // The strict comparison keeps the earliest of equally cheap candidates.
        if (c < bestCost) {
          bestCost = c;
          bestRef = id - r; // >= 1
        }
      }

      // A full record has depth 0; a referencing one is one deeper than its target.
      int d = bestRef == 0 ? 0 : depth[(id - bestRef) & (LOOKBACK_WINDOW - 1)] + 1;
      // Ties go to the full layout, which needs no decoding of another record.
      if (fullLayoutCost <= bestCost) {
        buf[bufLen++] = 0;
        putVarint(deps.length);
        putGaps(id, deps, deps.length);
      } else {
        int[] refDeps = window[(id - bestRef) & (LOOKBACK_WINDOW - 1)];
        // Recomputed because later candidates in the loop overwrote copied and residual.
        int s = diff(deps, refDeps); // refill copied[]
        ensure(1 + bitmaskBytes(refDeps.length) + MAX_INT_VARINT_BYTES * (s + 1));
        // Unsigned distance back, from 1 to LOOKBACK_WINDOW; zero is reserved for the full layout.
        buf[bufLen++] = (byte) bestRef;
        // Bit b of mask byte k/8 is set when refDeps[k + b] is shared. For example, refDeps of
        // length 10 take two bytes, the second using only bits 0 and 1.
        for (int k = 0; k < refDeps.length; k += 8) {
          int m = 0;
          for (int b = 0; b < 8 && k + b < refDeps.length; ++b) {
            if (copied[k + b]) {
              m |= 1 << b;
            }
          }
          buf[bufLen++] = (byte) m;
        }
        putVarint(s);
        putGaps(id, residual, s);
      }
      depth[id & (LOOKBACK_WINDOW - 1)] = d;
      // Stored for later records to compare against, replacing the record LOOKBACK_WINDOW ids
      // back.
      window[id & (LOOKBACK_WINDOW - 1)] = deps;
    }

    // Splits the sorted deps against the sorted refDeps: copied[j] marks refDeps[j] as also in
    // deps, and the deps not in refDeps go to residual. Returns the number of residual deps.
    private int diff(int[] deps, int[] refDeps) {
      if (copied.length < refDeps.length) {
        copied = new boolean[refDeps.length * 2];
      }
      Arrays.fill(copied, 0, refDeps.length, false);
      int j = 0;
      int s = 0;
      // Two-pointer walk over both ascending lists. For deps [2, 5, 9] and refDeps [2, 4, 5],
      // copied becomes [true, false, true], residual becomes [9] and 1 is returned.
      for (int dep : deps) {
        while (j < refDeps.length && refDeps[j] < dep) ++j;
        if (j < refDeps.length && refDeps[j] == dep) {
          copied[j++] = true;
        } else {
          // encode grew residual to at least deps.length before any diff call, so s never overruns
          // it.
          residual[s++] = dep;
        }
      }
      return s;
    }

    private void flushBlock() {
      // No empty block is ever stored.
      if (bufLen == 0) {
        return;
      }
      // Copy so that buf can be reused for the next block.
      blocks.add(Arrays.copyOf(buf, bufLen));
      bufLen = 0;
    }

    private void ensure(int extra) {
      if (bufLen + extra > buf.length) {
        // Doubles, or grows to exactly what is needed if that is more.
        buf = Arrays.copyOf(buf, Math.max(buf.length * 2, bufLen + extra));
      }
    }

    private void putVarint(long v) {
      // Little-endian base 128: seven bits per byte, low groups first, with the high bit set on
      // all but the last byte; 300 becomes 0xAC 0x02.
      while (v >= 128) {
        buf[bufLen++] = (byte) ((v & 0x7f) | 0x80);
        v >>>= 7;
      }
      buf[bufLen++] = (byte) v;
    }

    private void putGaps(int id, int[] sortedDeps, int count) {
      // Writes from the largest dep down, each as the distance below the previous value minus one.
      // Since deps are distinct and below id, every gap is non-negative.
      int prev = id;
      for (int j = count - 1; j >= 0; --j) {
        putVarint(prev - sortedDeps[j] - 1);
        prev = sortedDeps[j];
      }
    }
  }

  private final Encoder encoder = new Encoder();

  private final Thread encoderThread = new Thread(encoder, "analysis-graph-recorder");

  // Set by the encoder thread if it ends with an exception; read after joining it.
  private volatile Throwable encoderFailure;

  public AnalysisGraphRecorder() {
    // Daemon, so a recorder that is never finished does not keep the JVM alive.
    encoderThread.setDaemon(true);
    encoderThread.setUncaughtExceptionHandler((t, e) -> encoderFailure = e);
    encoderThread.start();
  }

  /** Records {@code key} with its action count and its direct deps that are relevant to counting. */
  public void record(SkyKey key, int actions, GroupedDeps directDeps) {
    // Keep only the relevant deps.
    SkyKey[] deps = NO_KEYS;
    int n = 0;
    for (SkyKey dep : directDeps.getAllElementsAsIterable()) {
      if (!TransitiveClosureCounter.isRelevant(dep)) {
        continue;
      }
      // Grows in doubling steps starting at 8, then trims to n so Pending holds exactly the
      // relevant deps.
      if (n == deps.length) {
        deps = Arrays.copyOf(deps, Math.max(8, 2 * n));
      }
      deps[n++] = dep;
    }
    if (n != deps.length) {
      deps = Arrays.copyOf(deps, n);
    }
    // Queued before the permit is released, so the encoder's next poll finds it.
    pending.add(new Pending(key, actions, deps));
    // Only every WAKEUP_BATCH-th record wakes the encoder; records in between wait for the next
    // batch or for the stop.
    if (recordedNodes.incrementAndGet() % WAKEUP_BATCH == 0) {
      wakeups.release();
    }
  }

  private void stopEncoder() {
    // The pill is queued before the permit, so the woken encoder finds it.
    pending.add(POISON_PILL);
    wakeups.release();
  }

  /** Ends recording: stops the encoder and waits for it to finish. */
  public void finishRecording() {
    stopEncoder();
    try {
      encoderThread.join();
    } catch (InterruptedException e) {
      // Restores the interrupt flag; in this case the encoder may still be running.
      Thread.currentThread().interrupt();
    }
  }

  /**
   * Consumes this recorder and returns the {@link TransitiveClosureCounter.Counts} for each of the
   * given root keys that was recorded; roots that were not recorded are omitted. Can only be called
   * once.
   *
   * @param maxMaskBytes memory budget for the {@link TransitiveClosureCounter}'s bitset pass
   */
  public ImmutableMap<SkyKey, TransitiveClosureCounter.Counts> count(
      Collection<? extends SkyKey> roots, long maxMaskBytes) throws InterruptedException {
    // If finishRecording already ran, the thread has ended and join returns at once.
    stopEncoder();
    encoderThread.join();
    if (encoderFailure != null) {
      throw new IllegalStateException("Encoder thread failed", encoderFailure);
    }
    // ids is cleared below, so a second call fails here.
    Preconditions.checkState(encoder.ids != null, "count() was already called");
    int n = encoder.encodedNodes;
    ArrayList<SkyKey> rootKeys = new ArrayList<>(roots.size());
    ArrayList<Integer> rootIdList = new ArrayList<>(roots.size());
    for (SkyKey root : roots) {
      int id = encoder.ids.getUnsynchronized(root);
      // Unrecorded roots have a negative id and are left out of the result.
      if (id >= 0 && id < n) {
        rootKeys.add(root);
        rootIdList.add(id);
      }
    }
    // Drops the key-to-id map; from here on only ids and the encoded blocks are needed.
    encoder.ids = null;
    int numRoots = rootKeys.size();
    if (numRoots == 0) {
      return ImmutableMap.of();
    }

    int[] rootIds = rootIdList.stream().mapToInt(Integer::intValue).toArray();
    long[] totals;
    totals = ForkJoinUtil.withPool("analysis-graph-counter", pool -> {
          RecordedGraph graph = new RecordedGraph(encoder.blocks, n, pool);
          return TransitiveClosureCounter.count(graph, rootIds, pool, maxMaskBytes);
        });
    ImmutableMap.Builder<SkyKey, TransitiveClosureCounter.Counts> result =
        ImmutableMap.builderWithExpectedSize(numRoots);
    for (int i = 0; i < numRoots; ++i) {
      // totals holds two runs of numRoots values, so root i's pair is at i and numRoots + i.
      result.put(
          rootKeys.get(i),
          new TransitiveClosureCounter.Counts(totals[i], totals[numRoots + i]));
    }
    // A root listed twice maps to its last entry instead of throwing.
    return result.buildKeepingLast();
  }

  /**
   * {@code TransitiveClosureCounter.Graph} view over the recorder's blocks: a single parallel
   * decode derives the indegrees and the record offsets; {@link #read} then reconstructs a record
   * by decoding its reference chain (at most {@code MAX_CHAIN_LENGTH} + 1 levels by construction).
   */
  private static final class RecordedGraph implements TransitiveClosureCounter.Graph {

    // Atomic increments of indegrees from the parallel block decodes.
    private static final VarHandle INT_ARRAY = MethodHandles.arrayElementVarHandle(int[].class);

    private final List<byte[]> blocks;
    final int[] offsets; // offsets[r] = position of record r within its block
    final int[] indegrees; // number of recorded records that depend on each node

    RecordedGraph(List<byte[]> blocks, int nodeCount, ForkJoinPool pool)
        throws InterruptedException {
      this.blocks = blocks;
      offsets = new int[nodeCount];
      indegrees = new int[nodeCount];

      // One BlockDecoder per worker thread, reused across the blocks that thread decodes.
      ThreadLocal<BlockDecoder> decoders = ThreadLocal.withInitial(BlockDecoder::new);
      ForkJoinUtil.run(
          pool,
          ForkJoinTask.adapt(() -> {
            IntStream.range(0, blocks.size())
                .parallel()
                .forEach(
                    b -> {
                      BlockDecoder decoder = decoders.get();
                      // Each block writes only its own range of offsets, starting at b *
                      // BLOCK_SIZE, so these writes never collide.
                      decoder.decode(blocks.get(b), b * BLOCK_SIZE, offsets);
                      // start[count] is the total dep count decoded in the block. Deps may point
                      // into other blocks, so indegree updates are atomic.
                      for (int e = 0; e < decoder.start[decoder.count]; ++e) {
                        INT_ARRAY.getAndAdd(indegrees, decoder.deps[e], 1);
                      }
                    });
          }));
    }

    @Override
    public int nodeCount() {
      return offsets.length;
    }

    @Override
    public int indegree(int id) {
      return indegrees[id];
    }

    @Override
    public void read(int id, TransitiveClosureCounter.NodeView out) {
      // The Scratch lives in the NodeView, so each caller's view reuses its own buffers.
      if (out.scratch == null) {
        out.scratch = new Scratch();
      }
      Scratch scratch = (Scratch) out.scratch;
      out.size = decodeRecord(blocks.get(id / BLOCK_SIZE), id, 0, scratch);
      out.actions = scratch.actions;
      // This array is reused by the next read on the same view and may be longer than out.size.
      out.deps = scratch.lists[0];
    }

    private int decodeRecord(byte[] in, int id, int level, Scratch scratch) {
      // Each chain level keeps its own cursor, since decoding the referenced record moves the
      // deeper level's position.
      int[] pos = scratch.pos[level];
      pos[0] = offsets[id]; // start of this record
      int actions = (int) getVarint(in, pos) - 1;
      if (level == 0) {
        scratch.actions = actions;
      }
      int ref = Byte.toUnsignedInt(in[pos[0]++]);

      if (ref == 0) {
        int degree = (int) getVarint(in, pos);
        int[] out = scratch.ensure(level, degree);
        readGaps(id, in, pos, out, 0, degree);
        return degree;
      }

      // References stay within one block, so the same byte array holds the target. Chains are
      // capped at MAX_CHAIN_LENGTH, which keeps level within the Scratch arrays.
      int refLength = decodeRecord(in, id - ref, level + 1, scratch);
      int[] out = scratch.ensure(level, refLength);
      // Shared deps come out ascending because they are taken in the target's order.
      int copiedCount = readSharedDeps(in, pos, scratch.lists[level + 1], 0, refLength, out, 0);
      int residualCount = (int) getVarint(in, pos);
      // Growing again keeps the copied prefix, since Scratch.ensure copies the old contents.
      out = scratch.ensure(level, copiedCount + residualCount);
      readResidualDepsAndMerge(in, pos, id, residualCount, out, 0, copiedCount);
      return copiedCount + residualCount;
    }
  }

  /** Per-level decode buffers, one for each level of a reference chain. */
  private static final class Scratch {
    /**
     * Levels 0 to MAX_CHAIN_LENGTH: the record being read plus up to MAX_CHAIN_LENGTH referenced
     * records below it.
     */
    final int[][] lists = new int[MAX_CHAIN_LENGTH + 1][];
    /**
     * Single-element arrays serve as mutable read positions for getVarint.
     */
    final int[][] pos = new int[MAX_CHAIN_LENGTH + 1][1];
    int actions;

    Scratch() {
      for (int i = 0; i <= MAX_CHAIN_LENGTH; ++i) {
        lists[i] = new int[64];
      }
    }

    int[] ensure(int level, int size) {
      if (lists[level].length < size) {
        lists[level] = Arrays.copyOf(lists[level], Math.max(size, 2 * lists[level].length));
      }
      return lists[level];
    }
  }

  /** Decodes the dep lists of a single block into one flat array. */
  private static final class BlockDecoder {

    int count; // records decoded so far
    final int[] start = new int[BLOCK_SIZE + 1]; // start[i] = offset of record i's deps in deps[]
    int[] deps = new int[1 << 16];

    void decode(byte[] in, int blockStart, int[] offsets) {
      int[] pos = {0};
      count = 0;
      int e = 0;

      while (pos[0] < in.length) {
        int id = blockStart + count;
        // Offsets are block-relative, because decodeRecord indexes into the block's own byte
        // array.
        offsets[id] = pos[0];
        getVarint(in, pos); // actions
        start[count] = e;
        int ref = Byte.toUnsignedInt(in[pos[0]++]);

        if (ref == 0) {
          int degree = (int) getVarint(in, pos);
          ensure(e + degree);
          readGaps(id, in, pos, deps, e, degree);
          e += degree;
        } else {
          // Distances count back within this block, so the target's deps are already in deps[] and
          // are copied without recursion.
          int refIndex = count - ref;
          int refStart = start[refIndex];
          int refLength = start[refIndex + 1] - refStart;
          // Ensured before the call so that the array passed as both source and target is the
          // grown one. The target range starts at e, past the source range, so the two never
          // overlap.
          ensure(e + refLength);
          int copiedCount = readSharedDeps(in, pos, deps, refStart, refLength, deps, e);
          int residualCount = (int) getVarint(in, pos);
          ensure(e + copiedCount + residualCount);
          readResidualDepsAndMerge(in, pos, id, residualCount, deps, e, copiedCount);
          e += copiedCount + residualCount;
        }
        ++count;
        start[count] = e;
      }
    }

    private void ensure(int size) {
      if (deps.length < size) {
        deps = Arrays.copyOf(deps, Math.max(size, deps.length * 2));
      }
    }
  }

  // Readers for the gap-encoded, sorted dep lists:
  private static void readGaps(int id, byte[] in, int[] pos, int[] out, int off, int count) {
    // Inverse of putGaps: for id 10 and gaps 0, 1, 3, it fills out from off + 2 down to off with
    // 9, 7, 3, giving [3, 7, 9].
    int prev = id;
    for (int j = count - 1; j >= 0; --j) {
      prev -= getVarint(in, pos) + 1;
      out[off + j] = prev;
    }
  }

  private static int readSharedDeps(
      byte[] in, int[] pos, int[] refDeps, int refOff, int refLength,
      int[] out, int outOff) {
    int copiedCount = 0;
    for (int k = 0; k < refLength; k += 8) {
      int m = Byte.toUnsignedInt(in[pos[0]++]);
      for (int bit = 0; bit < 8 && k + bit < refLength; ++bit) {
        if ((m & (1 << bit)) != 0) {
          out[outOff + copiedCount++] = refDeps[refOff + k + bit];
        }
      }
    }
    return copiedCount;
  }

  private static void readResidualDepsAndMerge(
      byte[] in, int[] pos, int id, int residualCount,
      int[] out, int outOff, int copiedCount) {
    // Merges from the back, like the last step of merge sort: residual deps arrive largest first
    // and the copied deps occupy the front, so nothing unread is overwritten. With copied [2, 5]
    // and residuals 9 then 3, the result is [2, 3, 5, 9].
    int i = outOff + copiedCount - 1;
    int k = outOff + copiedCount + residualCount - 1;
    int prev = id;
    for (int j = residualCount; j > 0; --j) {
      int residualDep = prev - (int) getVarint(in, pos) - 1;
      prev = residualDep;
      while (i >= outOff && out[i] > residualDep) {
        out[k--] = out[i--];
      }
      out[k--] = residualDep;
    }
  }

  private static long getVarint(byte[] in, int[] pos) {
    long v = 0;
    // Inverse of putVarint; pos[0] is advanced past the bytes read.
    for (int shift = 0; ; shift += 7) {
      int b = Byte.toUnsignedInt(in[pos[0]++]);
      v |= (long) (b & 0x7f) << shift;
      if (b < 128) {
        return v;
      }
    }
  }

  // ===========================================================================================
  // Encoded sizes.
  // ===========================================================================================

  private static int varintLen(long v) {
    // Matches putVarint: 127 takes one byte, 128 takes two.
    int len = 1;
    while (v >= 128) {
      v >>>= 7;
      ++len;
    }
    return len;
  }

  private static long gapsLen(int id, int[] sortedDeps, int count) {
    // Same walk as putGaps, summing sizes without writing anything.
    long bytes = 0;
    int prev = id;
    for (int j = count - 1; j >= 0; --j) {
      bytes += varintLen(prev - sortedDeps[j] - 1);
      prev = sortedDeps[j];
    }
    return bytes;
  }

  private static int bitmaskBytes(int bits) {
    // One bit per referenced dep, rounded up, so 9 deps take 2 bytes.
    return (bits + 7) / 8;
  }
}
