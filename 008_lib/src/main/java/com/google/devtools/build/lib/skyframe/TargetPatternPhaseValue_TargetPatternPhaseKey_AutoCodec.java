/*
 * Encodes a TargetPatternPhaseKey into a protobuf coded stream and rebuilds it, field by field.
 * The constructor looks up the memory offset of each of the key's nine declared fields once, and
 * serialize reads every value directly through those offsets instead of through accessors.
 * deserialize reads the values back in exactly the order serialize wrote them and passes them to
 * the key's constructor, so the two methods must always be edited together. Nullable strings and
 * lists are preceded by a boolean presence flag, primitive booleans are written bare, and the test
 * filter is handed to the context.
 */
package com.google.devtools.build.lib.skyframe;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;
import com.google.devtools.build.lib.pkgcache.TestFilter;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class TargetPatternPhaseValue_TargetPatternPhaseKey_AutoCodec implements ObjectCodec<TargetPatternPhaseValue.TargetPatternPhaseKey> {

   /**
    * Offsets are resolved once per codec instance and reused on every call; each one is only
    * meaningful when applied to a TargetPatternPhaseKey object.
    */
   private final long targetPatterns_offset;

   private final long offset_offset;

   private final long compileOneDependency_offset;

   private final long buildTestsOnly_offset;

   private final long determineTests_offset;

   private final long buildTargetFilter_offset;

   private final long buildManualTests_offset;

   private final long expandTestSuites_offset;

   private final long testFilter_offset;

   /**
    * Each lookup throws IllegalStateException if the named field is not declared on the key class,
    * for example after a field rename, so the mismatch shows up when the codec is built rather
    * than midway through writing a stream.
    */
   TargetPatternPhaseValue_TargetPatternPhaseKey_AutoCodec() {
      try {
         targetPatterns_offset = UnsafeProvider.getInstance().objectFieldOffset(TargetPatternPhaseValue.TargetPatternPhaseKey.class.getDeclaredField("targetPatterns"));
      } catch (NoSuchFieldException e) {
         throw new IllegalStateException(e);
      }
      try {
         offset_offset = UnsafeProvider.getInstance().objectFieldOffset(TargetPatternPhaseValue.TargetPatternPhaseKey.class.getDeclaredField("offset"));
      } catch (NoSuchFieldException e) {
         throw new IllegalStateException(e);
      }
      try {
         compileOneDependency_offset = UnsafeProvider.getInstance().objectFieldOffset(TargetPatternPhaseValue.TargetPatternPhaseKey.class.getDeclaredField("compileOneDependency"));
      } catch (NoSuchFieldException e) {
         throw new IllegalStateException(e);
      }
      try {
         buildTestsOnly_offset = UnsafeProvider.getInstance().objectFieldOffset(TargetPatternPhaseValue.TargetPatternPhaseKey.class.getDeclaredField("buildTestsOnly"));
      } catch (NoSuchFieldException e) {
         throw new IllegalStateException(e);
      }
      try {
         determineTests_offset = UnsafeProvider.getInstance().objectFieldOffset(TargetPatternPhaseValue.TargetPatternPhaseKey.class.getDeclaredField("determineTests"));
      } catch (NoSuchFieldException e) {
         throw new IllegalStateException(e);
      }
      try {
         buildTargetFilter_offset = UnsafeProvider.getInstance().objectFieldOffset(TargetPatternPhaseValue.TargetPatternPhaseKey.class.getDeclaredField("buildTargetFilter"));
      } catch (NoSuchFieldException e) {
         throw new IllegalStateException(e);
      }
      try {
         buildManualTests_offset = UnsafeProvider.getInstance().objectFieldOffset(TargetPatternPhaseValue.TargetPatternPhaseKey.class.getDeclaredField("buildManualTests"));
      } catch (NoSuchFieldException e) {
         throw new IllegalStateException(e);
      }
      try {
         expandTestSuites_offset = UnsafeProvider.getInstance().objectFieldOffset(TargetPatternPhaseValue.TargetPatternPhaseKey.class.getDeclaredField("expandTestSuites"));
      } catch (NoSuchFieldException e) {
         throw new IllegalStateException(e);
      }
      try {
         testFilter_offset = UnsafeProvider.getInstance().objectFieldOffset(TargetPatternPhaseValue.TargetPatternPhaseKey.class.getDeclaredField("testFilter"));
      } catch (NoSuchFieldException e) {
         throw new IllegalStateException(e);
      }
   }

   @Override
   public void serialize(SerializationContext context, TargetPatternPhaseValue.TargetPatternPhaseKey input, CodedOutputStream codedOut) throws SerializationException, IOException {
      // List layout is a presence flag, an int32 count, then a flag plus string per element; for
      // example ["//a", null] is written as true, 2, true, "//a", false, while a null list is a
      // single false.
      ImmutableList<String> unsafe_targetPatterns = (ImmutableList<String>) UnsafeProvider.getInstance().getObject(input, targetPatterns_offset);
      if (unsafe_targetPatterns != null) {
         codedOut.writeBoolNoTag(true);
         // The count is written before the elements because deserialize sizes its read loop from
         // it and has no other end marker.
         codedOut.writeInt32NoTag(Iterables.size(unsafe_targetPatterns));
         for (java.lang.String repeated0 : unsafe_targetPatterns) {
            if (repeated0 != null) {
               codedOut.writeBoolNoTag(true);
               com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs.asciiOptimized().serialize(context, repeated0, codedOut);
            } else {
               codedOut.writeBoolNoTag(false);
            }
         }
      } else {
         codedOut.writeBoolNoTag(false);
      }

      // The String field literally named offset is read through offset_offset; a null value is
      // encoded as one false flag and no string bytes.
      String unsafe_offset = (String) UnsafeProvider.getInstance().getObject(input, offset_offset);
      if (unsafe_offset != null) {
         codedOut.writeBoolNoTag(true);
         com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs.asciiOptimized().serialize(context, unsafe_offset, codedOut);
      } else {
         codedOut.writeBoolNoTag(false);
      }

      // Primitive booleans cannot be null, so no presence flag is written and each takes exactly
      // one bool on the stream.
      boolean unsafe_compileOneDependency = UnsafeProvider.getInstance().getBoolean(input, compileOneDependency_offset);
      codedOut.writeBoolNoTag(unsafe_compileOneDependency);

      boolean unsafe_buildTestsOnly = UnsafeProvider.getInstance().getBoolean(input, buildTestsOnly_offset);
      codedOut.writeBoolNoTag(unsafe_buildTestsOnly);

      boolean unsafe_determineTests = UnsafeProvider.getInstance().getBoolean(input, determineTests_offset);
      codedOut.writeBoolNoTag(unsafe_determineTests);

      // Same flag, count and per-element layout as the target patterns list, so the matching read
      // block in deserialize is identical in shape.
      ImmutableList<String> unsafe_buildTargetFilter = (ImmutableList<String>) UnsafeProvider.getInstance().getObject(input, buildTargetFilter_offset);
      if (unsafe_buildTargetFilter != null) {
         codedOut.writeBoolNoTag(true);
         codedOut.writeInt32NoTag(Iterables.size(unsafe_buildTargetFilter));
         for (java.lang.String repeated0 : unsafe_buildTargetFilter) {
            if (repeated0 != null) {
               codedOut.writeBoolNoTag(true);
               com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs.asciiOptimized().serialize(context, repeated0, codedOut);
            } else {
               codedOut.writeBoolNoTag(false);
            }
         }
      } else {
         codedOut.writeBoolNoTag(false);
      }

      boolean unsafe_buildManualTests = UnsafeProvider.getInstance().getBoolean(input, buildManualTests_offset);
      codedOut.writeBoolNoTag(unsafe_buildManualTests);

      boolean unsafe_expandTestSuites = UnsafeProvider.getInstance().getBoolean(input, expandTestSuites_offset);
      codedOut.writeBoolNoTag(unsafe_expandTestSuites);

      // No presence flag is written here, so how null or the concrete filter type is encoded is
      // left entirely to the context's serialize.
      TestFilter unsafe_testFilter = (TestFilter) UnsafeProvider.getInstance().getObject(input, testFilter_offset);
      context.serialize(unsafe_testFilter, codedOut);
   }

   @Override
   public TargetPatternPhaseValue.TargetPatternPhaseKey deserialize(DeserializationContext context, CodedInputStream codedIn) throws SerializationException, IOException {
      // A false flag leaves the list null, which differs from an empty list: an empty list arrives
      // as flag true with count 0 and builds an empty ImmutableList.
      ImmutableList<java.lang.String> targetPatterns_ = null;
      if (codedIn.readBool()) {
         ImmutableList.Builder<java.lang.String> builder0 = new ImmutableList.Builder<>();
         // The loop runs exactly the number of times given by the count written in serialize;
         // reading a different number of elements would shift every later field.
         final int length0 = codedIn.readInt32();
         for (int i0 = 0; i0 < length0; i0++) {
            java.lang.String repeated0 = null;
            if (codedIn.readBool()) {
               repeated0 = (java.lang.String) com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs.asciiOptimized().deserialize(context, codedIn);
            }

            builder0.add(repeated0);
         }

         targetPatterns_ = builder0.build();
      }
      java.lang.String offset_ = null;
      // Mirrors the write of the offset string: the flag decides whether a string follows at all.
      if (codedIn.readBool()) {
         offset_ = (java.lang.String) com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs.asciiOptimized().deserialize(context, codedIn);
      }

      // The three booleans are read in the same order they were written: compileOneDependency,
      // buildTestsOnly, determineTests.
      boolean compileOneDependency_ = codedIn.readBool();

      boolean buildTestsOnly_ = codedIn.readBool();

      boolean determineTests_ = codedIn.readBool();

      ImmutableList<java.lang.String> buildTargetFilter_ = null;
      if (codedIn.readBool()) {
         ImmutableList.Builder<java.lang.String> builder0 = new ImmutableList.Builder<>();
         final int length0 = codedIn.readInt32();
         for (int i0 = 0; i0 < length0; i0++) {
            java.lang.String repeated0 = null;
            if (codedIn.readBool()) {
               repeated0 = (java.lang.String) com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs.asciiOptimized().deserialize(context, codedIn);
            }

            builder0.add(repeated0);
         }

         buildTargetFilter_ = builder0.build();
      }
      boolean buildManualTests_ = codedIn.readBool();

      boolean expandTestSuites_ = codedIn.readBool();

      // The filter is read last because it was written last; it is decoded by the context,
      // matching the context.serialize call.
      TestFilter testFilter_ = (TestFilter) context.deserialize(codedIn);
      // Arguments follow the order of the reads above, which also matches the order of the field
      // offsets read in serialize.
      return new TargetPatternPhaseValue.TargetPatternPhaseKey(
        targetPatterns_,
        offset_,
        compileOneDependency_,
        buildTestsOnly_,
        determineTests_,
        buildTargetFilter_,
        buildManualTests_,
        expandTestSuites_,
        testFilter_);
   }

   /**
    * Names the exact key class this codec reads and writes, matching its ObjectCodec type
    * parameter.
    */
   @Override
   public Class<TargetPatternPhaseValue.TargetPatternPhaseKey> getEncodedClass() {
      return TargetPatternPhaseValue.TargetPatternPhaseKey.class;
   }
}
