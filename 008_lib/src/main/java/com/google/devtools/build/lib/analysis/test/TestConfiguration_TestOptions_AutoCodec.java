/*
 * Encodes TestConfiguration.TestOptions field by field, reading and writing its fields directly
 * rather than through offsets, and rebuilds it with the no-argument constructor followed by plain
 * field assignments. Strings use the ASCII-optimized string codec, enums are stored by ordinal,
 * the expiration int is written bare, and each of the two lists is written as a count followed by
 * its elements. Every reference field is preceded by a presence flag so that null survives the
 * round trip. deserialize must consume the six values in exactly the order serialize emits them.
 */
package com.google.devtools.build.lib.analysis.test;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

@SuppressWarnings("unchecked")
class TestConfiguration_TestOptions_AutoCodec
    implements ObjectCodec<TestConfiguration.TestOptions> {
  @Override
  public void serialize(
      SerializationContext context, TestConfiguration.TestOptions input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // The string is written only after a true flag; a null filter costs one false flag and nothing
    // else.
    if (input.testFilter != null) {
      codedOut.writeBoolNoTag(true);
      java.lang.String unsafe_testFilter = input.testFilter;
      StringCodecs.asciiOptimized().serialize(context, unsafe_testFilter, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }

    if (input.cacheTestResults != null) {
      codedOut.writeBoolNoTag(true);
      com.google.devtools.common.options.TriState unsafe_cacheTestResults =
          input.cacheTestResults;
      // Stored as the enum ordinal, so reordering or inserting TriState constants changes what
      // existing data decodes to. deserialize indexes values() with this number, and an ordinal
      // past the end would throw ArrayIndexOutOfBoundsException.
      codedOut.writeInt32NoTag(unsafe_cacheTestResults.ordinal());
    } else {
      codedOut.writeBoolNoTag(false);
    }

    // A primitive int cannot be null, so it gets no presence flag: exactly one int32 sits between
    // the cacheTestResults slot and the testArguments flag.
    int unsafe_testResultExpiration = input.testResultExpiration;
    codedOut.writeInt32NoTag(unsafe_testResultExpiration);

    if (input.testArguments != null) {
      codedOut.writeBoolNoTag(true);
      java.util.List<java.lang.String> unsafe_testArguments = input.testArguments;
      // The count is written before the elements so deserialize knows how many to read, and each
      // element then carries its own presence flag. Example: the list [a, null] is written as
      // true, 2, true, a, false.
      codedOut.writeInt32NoTag(Iterables.size(unsafe_testArguments));
      for (java.lang.String item : unsafe_testArguments) {
        if (item != null) {
          codedOut.writeBoolNoTag(true);
          java.lang.String unsafe_testArguments_item = item;
          StringCodecs.asciiOptimized().serialize(context, unsafe_testArguments_item, codedOut);
        } else {
          codedOut.writeBoolNoTag(false);
        }
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }

    if (input.testShardingStrategy != null) {
      codedOut.writeBoolNoTag(true);
      com.google.devtools.build.lib.analysis.test.TestActionBuilder.TestShardingStrategy
          unsafe_testShardingStrategy = input.testShardingStrategy;
      // TestShardingStrategy is stored by ordinal too, with the same rule that its constants'
      // order must stay stable.
      codedOut.writeInt32NoTag(unsafe_testShardingStrategy.ordinal());
    } else {
      codedOut.writeBoolNoTag(false);
    }

    if (input.runsPerTest != null) {
      codedOut.writeBoolNoTag(true);
      java.util.List<com.google.devtools.build.lib.analysis.config.PerLabelOptions>
          unsafe_runsPerTest = input.runsPerTest;
      codedOut.writeInt32NoTag(Iterables.size(unsafe_runsPerTest));
      for (com.google.devtools.build.lib.analysis.config.PerLabelOptions item :
          unsafe_runsPerTest) {
        // These elements get no flag of their own; each is handed to the context, and deserialize
        // reads it back with context.deserialize.
        context.serialize(item, codedOut);
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
  }

  /**
   * Mirrors serialize step by step; each flagged field starts as null and is set only when its
   * flag is true.
   */
  @Override
  public TestConfiguration.TestOptions deserialize(
      DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    java.lang.String testFilter_ = null;
    boolean testFilter_present = codedIn.readBool();
    if (testFilter_present) {
      java.lang.String testFilter__field = null;
      testFilter__field = (java.lang.String)
          StringCodecs.asciiOptimized().deserialize(context, codedIn);
      testFilter_ = testFilter__field;
    }

    com.google.devtools.common.options.TriState cacheTestResults_ = null;
    boolean cacheTestResults_present = codedIn.readBool();
    if (cacheTestResults_present) {
      com.google.devtools.common.options.TriState cacheTestResults__field = null;
      cacheTestResults__field =
          com.google.devtools.common.options.TriState.values()[codedIn.readInt32()];
      cacheTestResults_ = cacheTestResults__field;
    }

    // Read unconditionally, matching the bare int that serialize writes.
    int testResultExpiration_ = codedIn.readInt32();

    java.util.List<java.lang.String> testArguments_ = null;
    boolean testArguments_present = codedIn.readBool();
    if (testArguments_present) {
      ImmutableList.Builder<java.lang.String> testArguments__field_dedupe_builder =
          new ImmutableList.Builder<java.lang.String>();
      java.util.ArrayList<java.lang.String> testArguments__field_dedupe_set_helper_ = null;
      int testArguments__field_len = codedIn.readInt32();
      for (int i = 0; i < testArguments__field_len; i++) {
        java.lang.String item = null;
        boolean item_present = codedIn.readBool();
        if (item_present) {
          java.lang.String item_field = null;
          item_field = (java.lang.String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
          item = item_field;
        }
        // ImmutableList.Builder rejects null elements, so on the first null item the elements
        // gathered so far are copied into an ArrayList, and every later item, null or not, goes
        // there instead. Example: a, null, b yields builder [a], then list [a, null], then [a,
        // null, b].
        if (item == null && testArguments__field_dedupe_set_helper_ == null) {
          testArguments__field_dedupe_set_helper_ =
              new java.util.ArrayList<>(testArguments__field_dedupe_builder.build());
        }
        if (testArguments__field_dedupe_set_helper_ == null) {
          testArguments__field_dedupe_builder.add(item);
        } else {
          testArguments__field_dedupe_set_helper_.add(item);
        }
      }
      // Input without nulls yields an ImmutableList, and input with a null yields an unmodifiable
      // view of the ArrayList, so the result is read-only in both cases.
      java.util.List<java.lang.String> testArguments__field =
          testArguments__field_dedupe_set_helper_ == null
              ? testArguments__field_dedupe_builder.build()
              : java.util.Collections.unmodifiableList(testArguments__field_dedupe_set_helper_);
      testArguments_ = testArguments__field;
    }

    com.google.devtools.build.lib.analysis.test.TestActionBuilder.TestShardingStrategy
        testShardingStrategy_ = null;
    boolean testShardingStrategy_present = codedIn.readBool();
    if (testShardingStrategy_present) {
      com.google.devtools.build.lib.analysis.test.TestActionBuilder.TestShardingStrategy
          testShardingStrategy__field = null;
      // values() is indexed with the stored ordinal, which is the inverse of the ordinal() call in
      // serialize.
      testShardingStrategy__field =
          com
              .google
              .devtools
              .build
              .lib
              .analysis
              .test
              .TestActionBuilder
              .TestShardingStrategy
              .values()[codedIn.readInt32()];
      testShardingStrategy_ = testShardingStrategy__field;
    }

    java.util.List<com.google.devtools.build.lib.analysis.config.PerLabelOptions> runsPerTest_ =
        null;
    boolean runsPerTest_present = codedIn.readBool();
    if (runsPerTest_present) {
      ImmutableList.Builder<com.google.devtools.build.lib.analysis.config.PerLabelOptions>
          runsPerTest__field_dedupe_builder =
              new ImmutableList.Builder<com.google.devtools.build.lib.analysis.config.PerLabelOptions>();
      java.util.ArrayList<com.google.devtools.build.lib.analysis.config.PerLabelOptions>
          runsPerTest__field_dedupe_set_helper_ = null;
      int runsPerTest__field_len = codedIn.readInt32();
      for (int i = 0; i < runsPerTest__field_len; i++) {
        com.google.devtools.build.lib.analysis.config.PerLabelOptions item =
            (com.google.devtools.build.lib.analysis.config.PerLabelOptions)
                context.deserialize(codedIn);
        // The same null fallback as for testArguments, applied to whatever context.deserialize
        // returns for each element.
        if (item == null && runsPerTest__field_dedupe_set_helper_ == null) {
          runsPerTest__field_dedupe_set_helper_ =
              new java.util.ArrayList<>(runsPerTest__field_dedupe_builder.build());
        }
        if (runsPerTest__field_dedupe_set_helper_ == null) {
          runsPerTest__field_dedupe_builder.add(item);
        } else {
          runsPerTest__field_dedupe_set_helper_.add(item);
        }
      }
      java.util.List<com.google.devtools.build.lib.analysis.config.PerLabelOptions>
          runsPerTest__field =
              runsPerTest__field_dedupe_set_helper_ == null
                  ? runsPerTest__field_dedupe_builder.build()
                  : java.util.Collections.unmodifiableList(runsPerTest__field_dedupe_set_helper_);
      runsPerTest_ = runsPerTest__field;
    }

    // Built with the no-argument constructor and then filled by direct assignment, which requires
    // these fields to be non-final and visible from this package.
    TestConfiguration.TestOptions deserializationResult = new TestConfiguration.TestOptions();
    deserializationResult.testFilter = testFilter_;
    deserializationResult.cacheTestResults = cacheTestResults_;
    deserializationResult.testResultExpiration = testResultExpiration_;
    deserializationResult.testArguments = testArguments_;
    deserializationResult.testShardingStrategy = testShardingStrategy_;
    deserializationResult.runsPerTest = runsPerTest_;
    return deserializationResult;
  }

  @Override
  public Class<TestConfiguration.TestOptions> getEncodedClass() {
    return TestConfiguration.TestOptions.class;
  }
}
