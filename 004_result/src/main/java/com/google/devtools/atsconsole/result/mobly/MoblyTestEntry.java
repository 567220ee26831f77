/*
 * Declares the public shape of a Mobly test record entry: abstract accessors for name, class,
 * result and optional begin and end times, with getType fixed to RECORD. builder() hands out the
 * concrete builder typed as the abstract Builder, so callers never name the implementing class.
 */
package com.google.devtools.atsconsole.result.mobly;

import com.google.auto.value.AutoValue;
import com.google.devtools.atsconsole.result.proto.ResultProto;

import java.util.Optional;

@AutoValue
public abstract class MoblyTestEntry implements MoblyYamlDocEntry {

    /**
     * Returns RECORD whatever the field values are, so consumers can branch on getType without
     * inspecting fields.
     */
    @Override
    public Type getType() {
        return Type.RECORD;
    }

    public abstract String getTestName();

    public abstract String getTestClass();

    public abstract ResultProto.MoblyResult getResult();

    public abstract Optional<Long> getBeginTime();

    public abstract Optional<Long> getEndTime();

    public static Builder builder() {
        return new AutoValue_MoblyTestEntry.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder setTestName(String testName);

        public abstract Builder setTestClass(String testClass);

        /**
         * These two take a primitive long, so callers cannot pass null; leaving either uncalled
         * keeps that time empty in the built entry.
         */
        public abstract Builder setBeginTime(long beginTime);

        public abstract Builder setEndTime(long endTime);

        public abstract Builder setResult(ResultProto.MoblyResult result);

        public abstract MoblyTestEntry build();
    }
}
