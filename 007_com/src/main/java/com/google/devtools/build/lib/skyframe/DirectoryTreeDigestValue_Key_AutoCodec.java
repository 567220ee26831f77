/*
 * Serializes a DirectoryTreeDigestValue.Key as three values read straight from its fields
 * rootedPath, globBase and excludes, always written in that order. Deserialization reads them back
 * in the same order into a Builder, and the context passes each decoded value to one of the
 * Builder's setters. The Key itself is only created through Key.create when the Builder's call()
 * runs. The static initializer must resolve all three handles before serialize can work. A missing
 * or retyped field makes class initialization fail with an AssertionError.
 */
package com.google.devtools.build.lib.skyframe;

import com.google.common.collect.ImmutableList;
import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.vfs.RootedPath;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

class DirectoryTreeDigestValue_Key_AutoCodec extends DeferredObjectCodec<DirectoryTreeDigestValue.Key> {

    /**
     * Bound through a private lookup into Key, so the private field is read directly rather than
     * through an accessor; the same holds for the two handles below.
     */
    private static final VarHandle rootedPathHandle;

    private static final VarHandle globBaseHandle;

    private static final VarHandle excludesHandle;

    @Override
    public Class<DirectoryTreeDigestValue.Key> getEncodedClass() {
        return DirectoryTreeDigestValue.Key.class;
    }

    @Override
    public boolean autoRegister() {
        return true;
    }

    @Override
    public SerializationLayout getSerializationLayout() {
        return SerializationLayout.AUTO_CODEC;
    }

    /**
     * Memoization compares Keys by reference rather than by equals, for every Key whatever its
     * contents.
     */
    @Override
    public MemoizationEquality getMemoizationEquality(DirectoryTreeDigestValue.Key obj) {
        return MemoizationEquality.BY_REFERENCE;
    }

    @Override
    public void serialize(SerializationContext context, DirectoryTreeDigestValue.Key obj, CodedOutputStream codedOut) throws SerializationException, IOException {
        // The stream carries no field names, so this order must match the setter order in
        // deserializeDeferred; swapping rootedPath and globBase would silently exchange two
        // RootedPath values, while a misplaced excludes would fail a cast in a setter.
        context.serialize((Object) rootedPathHandle.get(obj), codedOut);
        context.serialize((Object) globBaseHandle.get(obj), codedOut);
        context.serialize((Object) excludesHandle.get(obj), codedOut);
    }

    @Override
    public DeferredValue<DirectoryTreeDigestValue.Key> deserializeDeferred(AsyncDeserializationContext context, CodedInputStream codedIn) throws SerializationException, IOException {
        // The Builder is the deferred result: the context may call its setters after this method
        // returns, so no Key exists yet here.
        Builder builder = new Builder();
        context.deserialize(codedIn, builder, Builder::setRootedPath);
        context.deserialize(codedIn, builder, Builder::setGlobBase);
        context.deserialize(codedIn, builder, Builder::setExcludes);
        return builder;
    }

    static {
        try {
            MethodHandles.Lookup lookup = MethodHandles.privateLookupIn(DirectoryTreeDigestValue.Key.class, MethodHandles.lookup());
            rootedPathHandle = lookup.findVarHandle(DirectoryTreeDigestValue.Key.class, "rootedPath", RootedPath.class);
            globBaseHandle = lookup.findVarHandle(DirectoryTreeDigestValue.Key.class, "globBase", RootedPath.class);
            excludesHandle = lookup.findVarHandle(DirectoryTreeDigestValue.Key.class, "excludes", ImmutableList.class);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Inner class that holds the decoded fields until call(); excludes uses the raw ImmutableList
     * type, so its element type is not checked when it is set.
     */
    class Builder implements DeferredValue<DirectoryTreeDigestValue.Key> {

        private RootedPath rootedPath;

        private RootedPath globBase;

        private ImmutableList excludes;

        private static void setRootedPath(Builder builder, Object value) {
            builder.rootedPath = (RootedPath) value;
        }

        private static void setGlobBase(Builder builder, Object value) {
            builder.globBase = (RootedPath) value;
        }

        private static void setExcludes(Builder builder, Object value) {
            builder.excludes = (ImmutableList) value;
        }

        @Override
        public DirectoryTreeDigestValue.Key call() {
            // Going through Key.create rather than writing the fields means that whatever the
            // factory does with its arguments also applies to decoded keys.
            return DirectoryTreeDigestValue.Key.create(rootedPath, globBase, excludes);
        }
    }
}
