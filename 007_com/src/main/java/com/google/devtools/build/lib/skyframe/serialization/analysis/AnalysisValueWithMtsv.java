package com.google.devtools.build.lib.skyframe.serialization.analysis;

import com.google.devtools.build.skyframe.SkyValue;
import com.google.devtools.build.skyframe.Version;
import javax.annotation.Nullable;

/** An analysis value and the max transitive source version it was computed at. */
public record AnalysisValueWithMtsv(SkyValue value, @Nullable Version mtsv) {}
