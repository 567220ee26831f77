/*
 * Serializes FilesetTraversalParams.DirectTraversal as a mix of context-encoded objects and raw
 * protobuf booleans. The order is root, package flag, symlink-following flag, package boundary
 * mode, then strict-output, recursive and generated flags. deserialize reads these seven values in
 * the same positions and rebuilds the object with the static getDirectTraversal factory. The
 * booleans carry no tags, so the read sequence must match the write sequence exactly.
 */
package com.google.devtools.build.lib.actions;

import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class FilesetTraversalParams_DirectTraversal_AutoCodec implements ObjectCodec<FilesetTraversalParams.DirectTraversal> {

  public void serialize(SerializationContext context, FilesetTraversalParams.DirectTraversal input, CodedOutputStream codedOut) throws SerializationException, IOException {
    context.serialize(input.getRoot(), codedOut);
    // writeBoolNoTag writes a bare varint with no field number, so the matching readBool must sit
    // at the same position in deserialize.
    codedOut.writeBoolNoTag(input.isPackage());
    codedOut.writeBoolNoTag(input.isFollowingSymlinks());
    // The boundary mode sits between the second and third booleans and goes through the context,
    // so moving it shifts where every later flag is read.
    context.serialize(input.getPackageBoundaryMode(), codedOut);
    codedOut.writeBoolNoTag(input.isStrictFilesetOutput());
    codedOut.writeBoolNoTag(input.isRecursive());
    codedOut.writeBoolNoTag(input.isGenerated());
  }

  public FilesetTraversalParams.DirectTraversal deserialize(DeserializationContext context, CodedInputStream codedIn) throws SerializationException, IOException {
    FilesetTraversalParams.DirectTraversalRoot root_ = (FilesetTraversalParams.DirectTraversalRoot) context.deserialize(codedIn);
    // readBool reads one varint and treats any nonzero value as true.
    boolean isPackage_ = codedIn.readBool();
    boolean followingSymlinks_ = codedIn.readBool();
    FilesetTraversalParams.PackageBoundaryMode packageBoundaryMode_ = (FilesetTraversalParams.PackageBoundaryMode) context.deserialize(codedIn);
    boolean isStrictFilesetOutput_ = codedIn.readBool();
    boolean isRecursive_ = codedIn.readBool();
    boolean isGenerated_ = codedIn.readBool();
    // The arguments follow the read order, and the followingSymlinks_ flag read from
    // isFollowingSymlinks goes in third place.
    return FilesetTraversalParams.DirectTraversal.getDirectTraversal(root_, isPackage_, followingSymlinks_, packageBoundaryMode_, isStrictFilesetOutput_, isRecursive_, isGenerated_);
  }

  /**
   * @return {@link Class} of the object type that this {@link ObjectCodec} can encode and decode.
   */
  public Class<FilesetTraversalParams.DirectTraversal> getEncodedClass() {
    return FilesetTraversalParams.DirectTraversal.class;
  }

}
