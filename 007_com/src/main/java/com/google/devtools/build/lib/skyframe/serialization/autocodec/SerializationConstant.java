package com.google.devtools.build.lib.skyframe.serialization.autocodec;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a static field whose value is serialized as a reference to the field. */
@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.FIELD)
public @interface SerializationConstant {}
