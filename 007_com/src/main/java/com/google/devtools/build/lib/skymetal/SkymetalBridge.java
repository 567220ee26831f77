/*
 * Links Java code to native functions exported by the JNI library through the foreign function
 * API. A downcall is found by name in the loader's symbol table and bound by the native linker. It
 * is then routed through a freshly generated one-method class, so the native call shows up under
 * its symbol name in stack traces. An upcall stub is built twice: first in a throwaway arena, so
 * argument errors are reported against the caller's own handle, then for real around a handler
 * that turns any throwable into a halting crash report. All generated classes share one lookup and
 * one counter that keeps their names distinct.
 */
package com.google.devtools.build.lib.skymetal;

import com.google.common.base.Preconditions;
import com.google.devtools.build.lib.bugreport.BugReport;
import com.google.devtools.build.lib.bugreport.Crash;
import com.google.devtools.build.lib.bugreport.CrashContext;
import com.google.devtools.build.lib.jni.JniLoader;
import com.google.errorprone.annotations.CompileTimeConstant;
import com.google.errorprone.annotations.Keep;

import java.lang.classfile.ClassFile;
import java.lang.classfile.TypeKind;
import java.lang.classfile.attribute.SourceFileAttribute;
import java.lang.constant.ClassDesc;
import java.lang.constant.ConstantDescs;
import java.lang.constant.MethodTypeDesc;
import java.lang.foreign.Arena;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SymbolLookup;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Private bridge to Skymetal's FFM symbols.
 */
public final class SkymetalBridge {

  /**
   * Each generated trampoline class is named with this prefix plus a counter value, so the third
   * downcall linked becomes Downcall$3. Lookup.defineClass only accepts classes in the lookup's
   * own package, so the prefix must stay in this package.
   */
  private static final String DOWNCALL_CLASS_PREFIX =
      "com.google.devtools.build.lib.skymetal.Downcall$";

  /**
   * Written as the SourceFile attribute of every trampoline, so stack frames in those classes show
   * this text where a file name would appear.
   */
  private static final String DOWNCALL_SOURCE_FILE = "FFM downcall";

  private static final Linker NATIVE_LINKER = Linker.nativeLinker();

  /**
   * Built during class initialization, so the JNI library is loaded before any symbol can be
   * looked up.
   */
  private static final SymbolLookup SYMBOL_LOOKUP = createLookup();

  /**
   * A full-privilege lookup on this class. It is what allows defining trampoline classes in this
   * package and finding the private handleUpcallException.
   */
  private static final MethodHandles.Lookup LOOKUP = MethodHandles.lookup();

  private static final ClassFile CLASS_FILE = ClassFile.of();

  /**
   * Incremented before use, so the first id is 1. Because it is atomic, concurrent callers never
   * receive the same class name.
   */
  private static final AtomicInteger NEXT_CLASS_ID = new AtomicInteger();

  /**
   * Has type (Throwable)Object. It is adapted to each target's return type when an upcall target
   * is wrapped.
   */
  private static final MethodHandle HANDLE_UPCALL_EXCEPTION;

  static {
    try {
      HANDLE_UPCALL_EXCEPTION =
          LOOKUP.findStatic(
              SkymetalBridge.class,
              "handleUpcallException",
              MethodType.methodType(Object.class, Throwable.class));
    } catch (ReflectiveOperationException e) {
      // If the handler method cannot be found, class initialization fails instead of leaving the
      // handle unset.
      throw new ExceptionInInitializerError(e);
    }
  }

  public static SymbolLookup symbolLookup() {
    return SYMBOL_LOOKUP;
  }

  /**
   * Returns a method handle that invokes a downcall.
   *
   * <p>When invoked, the resulting method handle will prepend a stack frame in a generated class
   * and then forward all arguments to the pre-existing {@link MethodHandle}.
   *
   * @param name symbol name to be found using {@link #symbolLookup()} (also used to set a stack
   *     frame name)
   * @param function function descriptor of the specified symbol
   * @param options optional linker options
   */
  public static MethodHandle downcallHandle(
      @CompileTimeConstant String name, FunctionDescriptor function, Linker.Option... options) {
    // Checked first because the symbol name also becomes the trampoline's method name, which must
    // be a legal Java identifier.
    validateMethodName(name);
    // A missing symbol fails here with UnsatisfiedLinkError, before any class is generated.
    MemorySegment address =
        SYMBOL_LOOKUP
            .find(name)
            .orElseThrow(() -> new UnsatisfiedLinkError("undefined symbol: " + name));
    // The handle's type comes from the descriptor; for example, FunctionDescriptor.of(JAVA_LONG)
    // gives ()long, and the trampoline keeps that exact type.
    MethodHandle raw = NATIVE_LINKER.downcallHandle(address, function, options);
    return wrapInStackFrame(name, raw);
  }

  /**
   * See {@link Linker#upcallStub}.
   *
   * <p>This implementation will catch exceptions thrown during upcalls and then call
   * {@link BugReport#handleCrash} with a {@link Crash} argument and {@link CrashContext#halt()}.
   *
   * @param target the target method handle
   * @param function the upcall stub function descriptor
   * @param arena the arena used to control the lifecycle of the upcall stub
   * @param options any linker options
   */
  public static MemorySegment upcallStub(
      MethodHandle target, FunctionDescriptor function, Arena arena, Linker.Option... options) {
    Preconditions.checkNotNull(target, "target");
    Preconditions.checkNotNull(function, "function");
    Preconditions.checkNotNull(arena, "arena");
    Preconditions.checkNotNull(options, "options");
    // eagerly check arguments before wrapping the target.
    try (Arena probe = Arena.ofConfined()) {
      // This stub lives in a confined arena that closes at once and only makes the linker validate
      // the target and descriptor, so a mismatch is reported against the unwrapped target.
      NATIVE_LINKER.upcallStub(target, function, probe, options);
    }
    MethodHandle wrapped = wrapInExceptionHandler(target);
    // The real stub lives as long as the caller's arena. The wrapped handle keeps the target's
    // type because the handler is adapted to the same return type.
    return NATIVE_LINKER.upcallStub(wrapped, function, arena, options);
  }

  private static SymbolLookup createLookup() {
    // Must run before loaderLookup, so the library's symbols are visible to this class loader.
    JniLoader.loadJni();
    return SymbolLookup.loaderLookup();
  }

  private static void validateMethodName(String name) {
    Preconditions.checkNotNull(name, "name");
    // Rejects empty names, a first code point that cannot start an identifier, and any later code
    // point that cannot continue one. For example, foo_bar1 passes, while 1foo and a-b throw.
    if (name.isEmpty()
        || !Character.isJavaIdentifierStart(name.codePointAt(0))
        || !name.codePoints().skip(1).allMatch(Character::isJavaIdentifierPart)) {
      throw new IllegalArgumentException("Invalid Java method name: " + name);
    }
  }

  private static MethodHandle wrapInStackFrame(
      @CompileTimeConstant String methodName, MethodHandle target) {
    MethodType targetType = target.type();
    // The trampoline takes the target handle as an extra leading parameter: a target of type
    // ()long becomes (MethodHandle)long, and the last step binds that parameter back.
    MethodType trampolineType = targetType.insertParameterTypes(0, MethodHandle.class);
    String className = DOWNCALL_CLASS_PREFIX + NEXT_CLASS_ID.incrementAndGet();
    ClassDesc classDesc = ClassDesc.of(className);
    // Both descriptors come straight from the MethodTypes, so the invokeExact call site matches
    // the target's type exactly and no conversion is inserted.
    MethodTypeDesc trampolineDesc = MethodTypeDesc.ofDescriptor(trampolineType.descriptorString());
    MethodTypeDesc invokeExactDesc = MethodTypeDesc.ofDescriptor(targetType.descriptorString());
    byte[] classBytes =
        CLASS_FILE.build(
            classDesc,
            clb ->
                clb.withFlags(ClassFile.ACC_FINAL | ClassFile.ACC_SUPER)
                    .with(SourceFileAttribute.of(DOWNCALL_SOURCE_FILE))
                    .withMethodBody(
                        methodName,
                        trampolineDesc,
                        ClassFile.ACC_PUBLIC | ClassFile.ACC_STATIC,
                        cob -> {
                          // Loads every parameter in order, starting with the MethodHandle in slot
                          // 0. parameterSlot accounts for long and double taking two slots, so
                          // (MethodHandle, long, int) loads slots 0, 1 and 3.
                          for (int i = 0; i < trampolineType.parameterCount(); ++i) {
                            cob.loadLocal(
                                TypeKind.from(trampolineType.parameterType(i)),
                                cob.parameterSlot(i));
                          }
                          // The return instruction follows the target's return type, and a void
                          // target gets a plain return.
                          cob.invokevirtual(
                                  ConstantDescs.CD_MethodHandle, "invokeExact", invokeExactDesc)
                              .return_(TypeKind.from(targetType.returnType()));
                        }));
    try {
      // Every call defines a new class, even when the same symbol name has been linked before.
      Class<?> defined = LOOKUP.defineClass(classBytes);
      MethodHandle trampoline = LOOKUP.findStatic(defined, methodName, trampolineType);
      // Binding the raw handle as the first argument yields a handle with the original downcall
      // type, whose frames run through the generated method.
      return MethodHandles.insertArguments(trampoline, 0, target);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException("Failed to link downcall trampoline for " + methodName, e);
    }
  }

  private static MethodHandle wrapInExceptionHandler(MethodHandle target) {
    // Any Throwable from the target goes to the handler, with the target's arguments dropped. The
    // handler's Object result is cast to the target's return type, but the handler always throws,
    // so no value ever reaches native code.
    return MethodHandles.catchException(
        target,
        Throwable.class,
        HANDLE_UPCALL_EXCEPTION.asType(
            MethodType.methodType(target.type().returnType(), Throwable.class)));
  }

  /**
   * This method is only called when native code calls a {@link MethodHandle} that throws an
   * exception.
   */
  @Keep
  private static Object handleUpcallException(Throwable t) {
    // The halt context is meant to stop the process here.
    BugReport.handleCrash(Crash.from(t), CrashContext.halt());
    // Reached only if handleCrash returns. Throwing keeps control from flowing back to the native
    // caller.
    throw new AssertionError("Should have halted", t);
  }

  private SkymetalBridge() {}
}
