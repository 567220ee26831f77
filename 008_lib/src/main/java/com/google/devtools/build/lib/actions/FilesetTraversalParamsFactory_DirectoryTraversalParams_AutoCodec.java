/*
 * Converts a FilesetTraversalParamsFactory.DirectoryTraversalParams to and from a coded stream
 * using its public getters and its static create factory rather than field offsets. The owner
 * label, destination path and direct traversal are written through the context. The excluded file
 * names are written inline as a presence flag, a count and a flagged ASCII-optimized string per
 * name. deserialize reads the same four values in the same order before calling create.
 */
package com.google.devtools.build.lib.actions;

import com.google.common.base.Optional;
import com.google.common.collect.ImmutableSortedSet;
import com.google.common.collect.Iterables;
import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs;
import com.google.devtools.build.lib.vfs.PathFragment;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.util.Comparator;
import java.util.Iterator;

class FilesetTraversalParamsFactory_DirectoryTraversalParams_AutoCodec implements ObjectCodec<FilesetTraversalParamsFactory.DirectoryTraversalParams> {
  @Override
  public void serialize(SerializationContext context, FilesetTraversalParamsFactory.DirectoryTraversalParams input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // The order here (owner label, destination path, excluded files, direct traversal) is the
    // order deserialize reads them, so the two must change together.
    context.serialize(input.getOwnerLabelForErrorMessages(), codedOut);
    context.serialize(input.getDestPath(), codedOut);
    if (input.getExcludedFiles() != null) {
      codedOut.writeBoolNoTag(true);
      // getExcludedFiles is called again for the size and for the iterator, and the count written
      // must equal the number of element records that follow.
      codedOut.writeInt32NoTag( Iterables.size( input.getExcludedFiles() )  );
      Iterator<String> iter =  input.getExcludedFiles().iterator();
      while (iter.hasNext()) {
        String nextValue = iter.next();
    	
    	// A null name is written as a false flag with no string after it.
    	if (nextValue != null) {
          codedOut.writeBoolNoTag(true);
    	    StringCodecs.asciiOptimized().serialize(context, nextValue, codedOut);
    	} else {
          codedOut.writeBoolNoTag(false);
    	}
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
    // The Optional is written as one object through the context; deserialize reads it back with
    // the same generic call and casts it.
    context.serialize( input.getDirectTraversal(), codedOut );
  }

  @Override
  public FilesetTraversalParamsFactory.DirectoryTraversalParams deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    Label ownerLabelForErrorMessages = (Label) context.deserialize(codedIn);
    PathFragment destPath = (PathFragment) context.deserialize(codedIn);
    ImmutableSortedSet<String> excludedFiles = null;
    if ( codedIn.readBool() ) {
      // The builder uses natural string order, so the rebuilt set is sorted the same way however
      // the names were written; for example "b", "a" come back as "a", "b".
      ImmutableSortedSet.Builder<String> builderForImmutableSortedSet = new ImmutableSortedSet.Builder<String>( Comparator.naturalOrder() );
      int iLen = codedIn.readInt32();
      
      for (int iIter = 0; iIter < iLen; iIter++) {
        String nextValue = null;
        if ( codedIn.readBool()) {
          nextValue = StringCodecs.asciiOptimized().deserialize(context, codedIn);
        } 
        
        builderForImmutableSortedSet.add( nextValue );
      }
      excludedFiles = builderForImmutableSortedSet.build();
    }
    // The cast is unchecked; the context returns whatever object was written in this position.
    Optional<FilesetTraversalParams.DirectTraversal> directTraversal = (com.google.common.base.Optional<FilesetTraversalParams.DirectTraversal>) context.deserialize( codedIn );
    return FilesetTraversalParamsFactory.DirectoryTraversalParams.create(ownerLabelForErrorMessages, destPath, excludedFiles, directTraversal);

  }

  @Override
  public Class<FilesetTraversalParamsFactory.DirectoryTraversalParams> getEncodedClass() {
    return FilesetTraversalParamsFactory.DirectoryTraversalParams.class;
  }
}
