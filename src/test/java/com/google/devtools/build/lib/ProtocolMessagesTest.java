/*
 * Checks generated protocol buffer messages from several protocols by building, serializing and
 * parsing them back. One test stores compile details and Python details as extensions of an
 * extra-action record and shows that they come back through a registry that knows those
 * extensions. The other round-trips a list of assorted messages, each through its own parser, and
 * requires an equal result.
 */
package com.google.devtools.build.lib;

import static org.junit.jupiter.api.Assertions.assertEquals;

import build.bazel.remote.asset.v1.PushDirectoryRequest;
import build.bazel.remote.asset.v1.Qualifier;
import build.bazel.remote.execution.v2.CacheCapabilities;
import build.bazel.remote.execution.v2.Digest;
import build.bazel.remote.execution.v2.DigestFunction;
import build.bazel.remote.execution.v2.ExecutionCapabilities;
import build.bazel.remote.execution.v2.PriorityCapabilities;
import com.google.devtools.build.lib.actions.ExecutionGraph;
import com.google.devtools.build.lib.actions.extra.CppCompileInfo;
import com.google.devtools.build.lib.actions.extra.DetailedExtraActionInfo;
import com.google.devtools.build.lib.actions.extra.EnvironmentVariable;
import com.google.devtools.build.lib.actions.extra.ExtraActionInfo;
import com.google.devtools.build.lib.actions.extra.ExtraActionSummary;
import com.google.devtools.build.lib.actions.extra.ExtraActionsBase;
import com.google.devtools.build.lib.actions.extra.PythonInfo;
import com.google.devtools.build.lib.remote.RemoteScrubbing;
import com.google.devtools.build.lib.remote.salt.CacheSalt;
import com.google.devtools.build.lib.runtime.commands.proto.BazelFlagsProto;
import com.google.devtools.build.lib.runtime.proto.CommandLineOuterClass;
import com.google.devtools.build.lib.runtime.proto.MnemonicPolicy;
import com.google.devtools.build.lib.runtime.proto.StrategiesForMnemonic;
import com.google.devtools.build.lib.runtime.proto.StrategyPolicy;
import com.google.devtools.build.lib.server.FailureDetails;
import com.google.devtools.build.lib.shell.Protos;
import com.google.devtools.build.lib.skyframe.serialization.proto.FileInvalidationData;
import com.google.devtools.build.lib.skyframe.serialization.proto.Symlink;
import com.google.devtools.build.v1.BuildStatus;
import com.google.devtools.build.v1.OrderedBuildEvent;
import com.google.devtools.build.v1.PublishLifecycleEventRequest;
import com.google.devtools.common.options.proto.OptionFilters;
import com.google.devtools.build.lib.view.test.TestStatus.BlazeTestStatus;
import com.google.devtools.build.lib.view.test.TestStatus.TestCase;
import com.google.devtools.build.lib.view.test.TestStatus.TestResultData;
import com.google.protobuf.Duration;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.Int32Value;
import com.google.protobuf.Message;
import java.util.List;
import org.junit.jupiter.api.Test;

/** Part 001's and 003's protocol messages through build, serialize and parse. */
class ProtocolMessagesTest {
  /**
   * A small digest that the directory push request below uses both as its root digest and as a
   * referenced blob. Its value only needs to survive the round trip unchanged.
   */
  private static final Digest DIGEST = Digest.newBuilder().setHash("ab").setSizeBytes(2).build();

  @Test
  void extraActionInfoCarriesCppCompileAndPythonInfos() throws Exception {
    // Repeated fields keep the order in which they are added, and the compiler-option check below
    // relies on that order.
    CppCompileInfo compile = CppCompileInfo.newBuilder().setTool("gcc").addCompilerOption("-O2")
        .addCompilerOption("-Wall").setSourceFile("a.cc").setOutputFile("a.o")
        .addSourcesAndHeaders("a.cc").addSourcesAndHeaders("a.h")
        .addVariable(EnvironmentVariable.newBuilder().setName("PATH").setValue("/bin")).build();
    PythonInfo python = PythonInfo.newBuilder().addSourceFile("a.py").addDepFile("b.py").build();
    // The mnemonic is a plain field, while the compile details travel as an extension keyed by
    // CppCompileInfo.cppCompileInfo.
    ExtraActionInfo cpp = ExtraActionInfo.newBuilder().setMnemonic("CppCompile")
        .setExtension(CppCompileInfo.cppCompileInfo, compile).build();
    ExtraActionInfo py = ExtraActionInfo.newBuilder().setMnemonic("Python")
        .setExtension(PythonInfo.pythonInfo, python).build();
    // Without registered extensions, parseFrom keeps extension bytes as unknown fields and
    // getExtension returns the default instance. Both the equality and the lookups below would
    // then fail.
    ExtensionRegistry registry = ExtensionRegistry.newInstance();
    ExtraActionsBase.registerAllExtensions(registry);
    // One registry parses both records, because it holds both extensions used here.
    ExtraActionInfo parsedCpp = ExtraActionInfo.parseFrom(cpp.toByteArray(), registry);
    assertEquals(cpp, parsedCpp);
    // Reading the options from the parsed copy shows that their order survived serialization.
    assertEquals(List.of("-O2", "-Wall"),
        parsedCpp.getExtension(CppCompileInfo.cppCompileInfo).getCompilerOptionList());
    assertEquals(python,
        ExtraActionInfo.parseFrom(py.toByteArray(), registry).getExtension(PythonInfo.pythonInfo));
  }

  @Test
  void messagesRoundTrip() throws Exception {
    // Each entry sets at least one nested message, repeated field or enum, so the round trip
    // covers more than plain scalars. Values such as setHasNegativeFlag(false) and
    // setParentMtsv(0) must still compare equal after parsing, whether or not they are written on
    // the wire. 4 << 20 is the number 4,194,304, set as a batch size limit.
    List<Message> messages = List.of(
        CommandLineOuterClass.CommandLine.newBuilder().setCommandLineLabel("canonical")
            .addSections(CommandLineOuterClass.CommandLineSection.newBuilder()
                .setSectionLabel("command").setChunkList(
                    CommandLineOuterClass.ChunkList.newBuilder().addChunk("build")))
            .addSections(CommandLineOuterClass.CommandLineSection.newBuilder()
                .setOptionList(CommandLineOuterClass.OptionList.newBuilder().addOption(
                    CommandLineOuterClass.Option.newBuilder().setCombinedForm("--keep_going")
                        .setOptionName("keep_going").setSource("rc")
                        .addEffectTags(OptionFilters.OptionEffectTag.EAGERNESS_TO_EXIT)
                        .addMetadataTags(OptionFilters.OptionMetadataTag.HIDDEN))))
            .build(),
        BazelFlagsProto.FlagCollection.newBuilder().addFlagInfos(
            BazelFlagsProto.FlagInfo.newBuilder().setName("jobs").addCommands("build")
                .setHasNegativeFlag(false).setDefaultValue("auto")).build(),
        StrategyPolicy.newBuilder().setMnemonicPolicy(MnemonicPolicy.newBuilder()
            .addDefaultAllowlist("local").addStrategyAllowlist(StrategiesForMnemonic.newBuilder()
                .setMnemonic("Javac").addStrategy("worker"))).build(),
        ExecutionGraph.Node.newBuilder().setDescription("Compiling a.c").setIndex(1)
            .addDependentIndex(0).setMetrics(ExecutionGraph.Metrics.newBuilder()
                .setDurationMillis(30)).build(),
        Protos.ExecutionStatistics.newBuilder().setResourceUsage(
            Protos.ResourceUsage.newBuilder().setMaxrss(1024).setMinflt(3)).build(),
        RemoteScrubbing.Config.newBuilder().addRules(RemoteScrubbing.Config.Rule.newBuilder()
            .setMatcher(RemoteScrubbing.Config.Matcher.newBuilder().setMnemonic("Javac"))
            .setTransform(RemoteScrubbing.Config.Transform.newBuilder().setSalt("s")
                .addOmittedInputs("stamp.txt"))).build(),
        CacheSalt.newBuilder().setMayBeExecutedRemotely(true).setWorkspace("ws")
            .setScrubSalt(CacheSalt.ScrubSalt.newBuilder().setSalt("s")).build(),
        FileInvalidationData.newBuilder().setOverflowKey("k").setParentMtsv(0)
            .addSymlinks(Symlink.newBuilder().setContents("../target")).build(),
        CacheCapabilities.newBuilder().addDigestFunctions(DigestFunction.Value.SHA256)
            .setMaxBatchTotalSizeBytes(4 << 20).setSplitBlobSupport(true)
            .setSpliceBlobSupport(true).build(),
        ExecutionCapabilities.newBuilder().setDigestFunction(DigestFunction.Value.SHA256)
            .setExecEnabled(true).addSupportedNodeProperties("OSFamily")
            .setExecutionPriorityCapabilities(PriorityCapabilities.getDefaultInstance()).build(),
        PushDirectoryRequest.newBuilder().setInstanceName("main").addUris("https://a/b.zip")
            .addQualifiers(Qualifier.newBuilder().setName("checksum.sri").setValue("sha256-x"))
            .setRootDirectoryDigest(DIGEST).addReferencesBlobs(DIGEST)
            .setDigestFunction(DigestFunction.Value.SHA256).build(),
        FailureDetails.ModCommand.newBuilder()
            .setCode(FailureDetails.ModCommand.Code.INVALID_ARGUMENTS).build(),
        BuildStatus.newBuilder().setFinalInvocationId("id").setErrorMessage("failed")
            .setBuildToolExitCode(Int32Value.of(1)).build(),
        ExtraActionSummary.newBuilder()
            .addAction(DetailedExtraActionInfo.newBuilder()
                .setAction(ExtraActionInfo.newBuilder().setMnemonic("Javac")))
            .addAction(DetailedExtraActionInfo.newBuilder()
                .setAction(ExtraActionInfo.newBuilder().setMnemonic("CppCompile")))
            .build(),
        PublishLifecycleEventRequest.newBuilder()
            .setServiceLevel(PublishLifecycleEventRequest.ServiceLevel.INTERACTIVE)
            .setBuildEvent(OrderedBuildEvent.newBuilder().setInvocationId("inv-1")
                .setSequenceNumber(1))
            .setStreamTimeout(Duration.newBuilder().setSeconds(30))
            .addNotificationKeywords("team=build").setProjectId("proj").build(),
        TestResultData.newBuilder().setStatus(BlazeTestStatus.FAILED).addTestTimes(40)
            .setTestCase(TestCase.newBuilder().setName("Suite").setType(TestCase.Type.TEST_SUITE))
            .build());
    // Each message is parsed by its own type's parser, taken from the message itself, so the list
    // can mix unrelated types without a per-type call.
    for (Message message : messages) {
      // No extension registry is passed, which works because none of these messages sets an
      // extension. Equality compares every field, unknown fields included, so any field lost or
      // misread breaks the assertion.
      assertEquals(message, message.getParserForType().parseFrom(message.toByteArray()));
    }
  }
}
