package com.google.devtools.build.lib.runtime;

import com.google.devtools.common.options.OptionsBase;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Describes a {@link BlazeCommand}: its name, its options and its help. */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Command {
  /** The name the command is called by. */
  String name();

  /** The command's own options classes. */
  Class<? extends OptionsBase>[] options() default {};

  /** The commands whose options this command takes too. */
  Class<? extends BlazeCommand>[] inherits() default {};

  /** Whether the command builds targets, so that the build's modules add their options. */
  boolean builds() default false;

  /** Whether the command takes arguments besides options. */
  boolean allowResidue() default false;

  /** One line for the list of commands. */
  String shortDescription();

  /** The text of {@code help <command>}. */
  String help();
}
