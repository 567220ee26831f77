/*
 * Converts ExtraLinkTimeLibraries, whose only state is a collection of ExtraLinkTimeLibrary
 * objects, to and from a coded stream. serialize reads the collection through a field offset found
 * once in the constructor. It writes a presence flag, the element count, then each element through
 * the context. deserialize rebuilds the elements into an immutable list, or into an unmodifiable
 * ArrayList-backed list when an element is null, and passes that list to the
 * ExtraLinkTimeLibraries constructor.
 */
package com.google.devtools.build.lib.rules.cpp;

import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class ExtraLinkTimeLibraries_AutoCodec implements ObjectCodec<ExtraLinkTimeLibraries> {
  private final long extraLibraries_offset;

  ExtraLinkTimeLibraries_AutoCodec() {
    try {
      extraLibraries_offset = UnsafeProvider.getInstance().objectFieldOffset(ExtraLinkTimeLibraries.class.getDeclaredField("extraLibraries"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @SuppressWarnings("all")
  @Override
  public void serialize(
      SerializationContext context, ExtraLinkTimeLibraries input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    java.util.Collection<com.google.devtools.build.lib.rules.cpp.ExtraLinkTimeLibrary> unsafe_extraLibraries;
    unsafe_extraLibraries = (java.util.Collection) com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider.getInstance().getObject(input, extraLibraries_offset);
    if (unsafe_extraLibraries != null) {
      codedOut.writeBoolNoTag(true);
      // The count is written before the elements so the reader knows how many to read;
      // Iterables.size walks the collection to get it.
      codedOut.writeInt32NoTag(com.google.common.collect.Iterables.size(unsafe_extraLibraries));
      for (com.google.devtools.build.lib.rules.cpp.ExtraLinkTimeLibrary repeated0 : unsafe_extraLibraries) {
        context.serialize(repeated0, codedOut);
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
  }

  /**
   * A false flag gives a null collection, while a true flag with a count of zero gives an empty
   * ImmutableList.
   */
  @SuppressWarnings("all")
  @Override
  public ExtraLinkTimeLibraries deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    java.util.Collection<com.google.devtools.build.lib.rules.cpp.ExtraLinkTimeLibrary> extraLibraries_;
    extraLibraries_ = null;
    if (codedIn.readBool()) {
      com.google.common.collect.ImmutableList.Builder<com.google.devtools.build.lib.rules.cpp.ExtraLinkTimeLibrary> builder0 = new com.google.common.collect.ImmutableList.Builder<>();
      int length0 = codedIn.readInt32();
      // ImmutableList rejects nulls, so switch to an ArrayList once a null element shows up
      java.util.ArrayList<com.google.devtools.build.lib.rules.cpp.ExtraLinkTimeLibrary> arrayListInCaseNull0 = null;
      for (int i0 = 0; i0 < length0; i0++) {
        com.google.devtools.build.lib.rules.cpp.ExtraLinkTimeLibrary repeated0;
        repeated0 = (com.google.devtools.build.lib.rules.cpp.ExtraLinkTimeLibrary) context.deserialize(codedIn);
        if (repeated0 == null && arrayListInCaseNull0 == null) {
          arrayListInCaseNull0 = new java.util.ArrayList(builder0.build());
        }
        // After the switch, every later element goes to the ArrayList too. For elements a, null,
        // b: the builder holds a, the null causes [a] to be copied into the ArrayList, then null
        // and b are appended, giving [a, null, b].
        if (arrayListInCaseNull0 == null) {
          builder0.add(repeated0);
        } else {
          arrayListInCaseNull0.add(repeated0);
        }
      }
      // The ArrayList is wrapped as unmodifiable, so on both paths the returned reference cannot
      // be used to change the list.
      extraLibraries_ = arrayListInCaseNull0 == null ? builder0.build() : java.util.Collections.unmodifiableList(arrayListInCaseNull0);
    }

    return new ExtraLinkTimeLibraries(extraLibraries_);
  }

  @Override
  public Class<ExtraLinkTimeLibraries> getEncodedClass() {
    return ExtraLinkTimeLibraries.class;
  }
}
