package com.google.devtools.build.lib.analysis.skylark.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Annotation for fragments that should register fields with the Skylark build api. */
@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface SkylarkConfigurationField {
  // Field name under which the annotated method's value is exposed to Skylark.
  String name();

  // Label used when the fragment supplies no value.
  String defaultLabel();

  boolean defaultInToolRepository() default false;

  String doc() default "";

  boolean documented() default true;
}
