/*
 * Serializes Runfiles by reading its fields directly through memory offsets, so private fields
 * need no accessors, and deserializes by passing the decoded values to a Runfiles constructor. The
 * constructor looks up one offset per field once per codec instance; if a field is renamed or
 * removed, creating the codec fails with IllegalStateException. Nested sets go through a new
 * NestedSetCodec behind a presence flag, the enum is stored as its ordinal, and the remaining
 * objects go through the context. Reads must follow the write order exactly, and the constructor
 * arguments follow that same order.
 */
package com.google.devtools.build.lib.analysis;

import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.collect.nestedset.NestedSet;
import com.google.devtools.build.lib.collect.nestedset.NestedSetCodec;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider;
import com.google.devtools.build.lib.vfs.PathFragment;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class Runfiles_AutoCodec implements ObjectCodec<Runfiles> {
  /**
   * Each offset addresses the Runfiles field of the same name and is valid only for Runfiles
   * instances passed to getObject or getBoolean.
   */
  private final long suffix_offset;
  private final long unconditionalArtifacts_offset;
  private final long symlinks_offset;
  private final long rootSymlinks_offset;
  private final long pruningManifests_offset;
  private final long extraMiddlemen_offset;
  private final long emptyFilesSupplier_offset;
  private final long conflictPolicy_offset;
  private final long legacyExternalRunfiles_offset;

  /**
   * Resolving every offset eagerly here means a mismatch with the Runfiles field names fails at
   * codec creation, not midway through writing a stream.
   */
  Runfiles_AutoCodec() {
    try {
      // getDeclaredField matches the exact declared name, so the string must track the field's
      // name in Runfiles.
      suffix_offset = UnsafeProvider.getInstance().objectFieldOffset(Runfiles.class.getDeclaredField("suffix"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      unconditionalArtifacts_offset = UnsafeProvider.getInstance().objectFieldOffset(Runfiles.class.getDeclaredField("unconditionalArtifacts"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      symlinks_offset = UnsafeProvider.getInstance().objectFieldOffset(Runfiles.class.getDeclaredField("symlinks"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      rootSymlinks_offset = UnsafeProvider.getInstance().objectFieldOffset(Runfiles.class.getDeclaredField("rootSymlinks"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      pruningManifests_offset = UnsafeProvider.getInstance().objectFieldOffset(Runfiles.class.getDeclaredField("pruningManifests"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      extraMiddlemen_offset = UnsafeProvider.getInstance().objectFieldOffset(Runfiles.class.getDeclaredField("extraMiddlemen"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      emptyFilesSupplier_offset = UnsafeProvider.getInstance().objectFieldOffset(Runfiles.class.getDeclaredField("emptyFilesSupplier"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      conflictPolicy_offset = UnsafeProvider.getInstance().objectFieldOffset(Runfiles.class.getDeclaredField("conflictPolicy"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      legacyExternalRunfiles_offset = UnsafeProvider.getInstance().objectFieldOffset(Runfiles.class.getDeclaredField("legacyExternalRunfiles"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }
  
  @Override
  public void serialize(SerializationContext context, Runfiles input, CodedOutputStream codedOut)
    throws SerializationException, IOException {
    // The raw field is read through its offset, bypassing any getter logic, and the cast relies on
    // the field holding a PathFragment.
    PathFragment suffix = (PathFragment) UnsafeProvider.getInstance().getObject(input, suffix_offset);
    context.serialize(suffix, codedOut);

    // Written as a presence flag, then the nested set's own encoding when present; deserialize
    // checks the flag before creating its codec.
    NestedSet<Artifact> unconditionalArtifacts = (NestedSet<Artifact>) UnsafeProvider.getInstance().getObject(input, unconditionalArtifacts_offset);
    if (unconditionalArtifacts != null) {
      codedOut.writeBoolNoTag(true);
      // A fresh NestedSetCodec is created for each field on every call.
      NestedSetCodec nestedSetCodec = new NestedSetCodec<Artifact>();
      nestedSetCodec.serialize(context, unconditionalArtifacts, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }

    NestedSet<Runfiles.SymlinkEntry> symlinks = (NestedSet<Runfiles.SymlinkEntry>) UnsafeProvider.getInstance().getObject(input, symlinks_offset);
    if (symlinks != null) {
      codedOut.writeBoolNoTag(true);
      NestedSetCodec nestedSetCodec = new NestedSetCodec<Runfiles.SymlinkEntry>();
      nestedSetCodec.serialize(context, symlinks, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }

    NestedSet<Runfiles.SymlinkEntry> rootSymlinks = (NestedSet<Runfiles.SymlinkEntry>) UnsafeProvider.getInstance().getObject(input, rootSymlinks_offset);
    if (rootSymlinks != null) {
      codedOut.writeBoolNoTag(true);
      NestedSetCodec nestedSetCodec = new NestedSetCodec<Runfiles.SymlinkEntry>();
      nestedSetCodec.serialize(context, rootSymlinks, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }

    NestedSet<Runfiles.PruningManifest> pruningManifests = (NestedSet<Runfiles.PruningManifest>) UnsafeProvider.getInstance().getObject(input, pruningManifests_offset);
    if (pruningManifests != null) {
      codedOut.writeBoolNoTag(true);
      NestedSetCodec nestedSetCodec = new NestedSetCodec<Runfiles.PruningManifest>();
      nestedSetCodec.serialize(context, pruningManifests, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }

    NestedSet<Artifact> extraMiddlemen = (NestedSet<Artifact>) UnsafeProvider.getInstance().getObject(input, extraMiddlemen_offset);
    if (extraMiddlemen != null) {
      codedOut.writeBoolNoTag(true);
      NestedSetCodec nestedSetCodec = new NestedSetCodec<Artifact>();
      nestedSetCodec.serialize(context, extraMiddlemen, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
    // The empty files supplier is written through the context with no presence flag, and
    // deserialize reads it back the same way.
    Runfiles.EmptyFilesSupplier emptyFilesSupplier = (Runfiles.EmptyFilesSupplier) UnsafeProvider.getInstance().getObject(input, emptyFilesSupplier_offset);
    context.serialize(emptyFilesSupplier, codedOut);

    Runfiles.ConflictPolicy conflictPolicy = (Runfiles.ConflictPolicy) UnsafeProvider.getInstance().getObject(input, conflictPolicy_offset);
    if (conflictPolicy != null) {
      codedOut.writeBoolNoTag(true);
      // Only the ordinal is stored, and the reader indexes values() with it, so the enum's
      // constant order must be the same when writing and reading. For example, ordinal 1 decodes
      // as values()[1].
      codedOut.writeInt32NoTag(conflictPolicy.ordinal());
    } else {
      codedOut.writeBoolNoTag(false);
    }
    // getBoolean is used because the field is a primitive; reading it with getObject would not
    // match its type.
    boolean legacyExternalRunfiles = UnsafeProvider.getInstance().getBoolean(input, legacyExternalRunfiles_offset);
    codedOut.writeBoolNoTag(legacyExternalRunfiles);
  }

  /**
   * Reads values in write order into locals, then hands them to the constructor instead of setting
   * fields through offsets.
   */
  @Override
  @SuppressWarnings("unchecked")
  public Runfiles deserialize(
      DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    PathFragment suffix = (PathFragment) context.deserialize(codedIn);
    NestedSet<Artifact> unconditionalArtifacts = null;
    if (codedIn.readBool()) {
        NestedSetCodec nestedSetCodec = new NestedSetCodec<Artifact>();
        unconditionalArtifacts = (NestedSet<Artifact>) nestedSetCodec.deserialize(context, codedIn);
    }
    NestedSet<Runfiles.SymlinkEntry> symlinks = null;
    if (codedIn.readBool()) {
        NestedSetCodec nestedSetCodec = new NestedSetCodec<Runfiles.SymlinkEntry>();
        symlinks = (NestedSet<Runfiles.SymlinkEntry>) nestedSetCodec.deserialize(context, codedIn);
    }
    NestedSet<Runfiles.SymlinkEntry> rootSymlinks = null;
    if (codedIn.readBool()) {
        NestedSetCodec nestedSetCodec = new NestedSetCodec<Runfiles.SymlinkEntry>();
        rootSymlinks = (NestedSet<Runfiles.SymlinkEntry>) nestedSetCodec.deserialize(context, codedIn);
    }
    NestedSet<Runfiles.PruningManifest> pruningManifests = null;
    if (codedIn.readBool()) {
        NestedSetCodec nestedSetCodec = new NestedSetCodec<Runfiles.PruningManifest>();
        pruningManifests = (NestedSet<Runfiles.PruningManifest>) nestedSetCodec.deserialize(context, codedIn);
    }
    NestedSet<Artifact> extraMiddlemen = null;
    if (codedIn.readBool()) {
        NestedSetCodec nestedSetCodec = new NestedSetCodec<Artifact>();
        extraMiddlemen = (NestedSet<Artifact>) nestedSetCodec.deserialize(context, codedIn);
    }
    // Read without a flag, which mirrors the unflagged write.
    Runfiles.EmptyFilesSupplier emptyFilesSupplier = (Runfiles.EmptyFilesSupplier) context.deserialize(codedIn);
    Runfiles.ConflictPolicy conflictPolicy = null;
    if (codedIn.readBool()) {
        // An ordinal outside the current constant range throws ArrayIndexOutOfBoundsException
        // instead of producing a policy.
        conflictPolicy = Runfiles.ConflictPolicy.values()[codedIn.readInt32()];
    }
    boolean legacyExternalRunfiles = codedIn.readBool();
    // The argument order must match this constructor's parameter order; swapping same-typed
    // arguments such as the two symlink sets would compile but mix them up.
    return new Runfiles(
        suffix,
        unconditionalArtifacts,
        symlinks,
        rootSymlinks,
        pruningManifests,
        extraMiddlemen,
        emptyFilesSupplier,
        conflictPolicy,
        legacyExternalRunfiles);
  }

  @Override
  public Class<Runfiles> getEncodedClass() {
    return Runfiles.class;
  }
}
