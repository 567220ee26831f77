package com.google.devtools.build.lib.skyframe;

import com.google.devtools.build.lib.analysis.TopLevelArtifactContext;
import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

/**
 * Writes a TestCompletionValue.TestCompletionKey as configuredTargetKey, topLevelArtifactContext
 * and the exclusiveTesting flag. It uses the key's public accessors rather than field handles. The
 * two object values go through the serialization context. The boolean is written as a bare
 * untagged protobuf bool and read back inline. On reading, a Builder collects the three values and
 * its call() passes them to TestCompletionKey.create.
 */
class TestCompletionValue_TestCompletionKey_AutoCodec extends DeferredObjectCodec<TestCompletionValue.TestCompletionKey> {

    @Override
    public Class<TestCompletionValue.TestCompletionKey> getEncodedClass() {
        return TestCompletionValue.TestCompletionKey.class;
    }

    @Override
    public boolean autoRegister() {
        return true;
    }

    @Override
    public ObjectCodec.SerializationLayout getSerializationLayout() {
        return ObjectCodec.SerializationLayout.AUTO_CODEC;
    }

    @Override
    public ObjectCodec.MemoizationEquality getMemoizationEquality(TestCompletionValue.TestCompletionKey object) {
        return ObjectCodec.MemoizationEquality.BY_REFERENCE;
    }

    @Override
    public void serialize(SerializationContext context, TestCompletionValue.TestCompletionKey object, CodedOutputStream codedOut) throws SerializationException, IOException {
        // Accessors are used instead of VarHandles, so this codec needs no reflective access to
        // the key's fields.
        context.serialize(object.configuredTargetKey(), codedOut);
        context.serialize(object.topLevelArtifactContext(), codedOut);
        // Written with no tag as a single varint, 1 for true and 0 for false, straight after the
        // two context-encoded values.
        codedOut.writeBoolNoTag(object.exclusiveTesting());
    }

    @Override
    public DeferredObjectCodec.DeferredValue<TestCompletionValue.TestCompletionKey> deserializeDeferred(AsyncDeserializationContext context, CodedInputStream codedIn) throws SerializationException, IOException {
        Builder builder = new Builder();
        // The two object reads must keep serialize's order, configuredTargetKey first.
        context.deserialize(codedIn, builder, Builder::setConfiguredTargetKey);
        context.deserialize(codedIn, builder, Builder::setTopLevelArtifactContext);
        // Read directly from the stream rather than through the context, and must come after both
        // context reads to line up with serialize.
        builder.exclusiveTesting = codedIn.readBool();
        return builder;
    }

    class Builder implements DeferredObjectCodec.DeferredValue<TestCompletionValue.TestCompletionKey> {

        private ConfiguredTargetKey configuredTargetKey;
        private TopLevelArtifactContext topLevelArtifactContext;
        /**
         * Set inline in deserializeDeferred, so unlike the other two fields it needs no setter.
         */
        private boolean exclusiveTesting;

        private static void setConfiguredTargetKey(Builder builder, Object value) {
            builder.configuredTargetKey = (ConfiguredTargetKey) value;
        }

        private static void setTopLevelArtifactContext(Builder builder, Object value) {
            builder.topLevelArtifactContext = (TopLevelArtifactContext) value;
        }

        @Override
        public TestCompletionValue.TestCompletionKey call() {
            // Built through the create factory, not a constructor, so any checks or
            // canonicalisation it performs apply to decoded keys too.
            return TestCompletionValue.TestCompletionKey.create(configuredTargetKey, topLevelArtifactContext, exclusiveTesting);
        }
    }
}
