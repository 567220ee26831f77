/*
 * Client and server bindings for the CompilationAnalyzer service, whose one RPC, Analyze, takes a
 * single AnalysisRequest and streams back AnalysisOutput messages. Every stub and bindService
 * share the METHOD_ANALYZE descriptor, so the full method name and the protobuf marshallers are
 * defined once. Clients wrap a Channel with newStub, newBlockingStub or newFutureStub, and servers
 * pass a CompilationAnalyzer implementation to bindService and register the result. The class
 * holds no mutable state.
 */
package com.google.devtools.kythe.proto;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.MethodDescriptor;
import io.grpc.ServerServiceDefinition;
import io.grpc.protobuf.ProtoUtils;
import io.grpc.stub.AbstractStub;
import io.grpc.stub.ClientCalls;
import io.grpc.stub.ServerCalls;
import io.grpc.stub.StreamObserver;

import java.util.Iterator;

public class CompilationAnalyzerGrpc {

  private CompilationAnalyzerGrpc() {}

  /**
   * METHOD_ANALYZE repeats this name as a literal, so both must change together for clients and
   * the server registration to agree.
   */
  public static final String SERVICE_NAME = "kythe.proto.CompilationAnalyzer";

  // Static method descriptors that strictly reflect the proto.
  public static final MethodDescriptor<Analysis.AnalysisRequest,
      Analysis.AnalysisOutput> METHOD_ANALYZE =
      MethodDescriptor.create(
          MethodDescriptor.MethodType.SERVER_STREAMING,
          MethodDescriptor.generateFullMethodName(
              "kythe.proto.CompilationAnalyzer", "Analyze"),
          ProtoUtils.marshaller(Analysis.AnalysisRequest.getDefaultInstance()),
          ProtoUtils.marshaller(Analysis.AnalysisOutput.getDefaultInstance()));

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static CompilationAnalyzerStub newStub(Channel channel) {
    return new CompilationAnalyzerStub(channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static CompilationAnalyzerBlockingStub newBlockingStub(
      Channel channel) {
    // Its analyze returns an iterator that blocks on each step until the server sends the next
    // message or ends the stream.
    return new CompilationAnalyzerBlockingStub(channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static CompilationAnalyzerFutureStub newFutureStub(
      Channel channel) {
    // The stub can still be reconfigured through AbstractStub methods, but it has no RPC calls of
    // its own.
    return new CompilationAnalyzerFutureStub(channel);
  }

  /**
   * <pre>
   * Provides services for live analysis of a compilation unit.
   * </pre>
   */
  public static interface CompilationAnalyzer {

    /**
     * <pre>
     * Analyze an entire compilation unit, streaming back AnalysisOutput messages.
     * </pre>
     */
    public void analyze(Analysis.AnalysisRequest request,
        StreamObserver<Analysis.AnalysisOutput> responseObserver);
  }

  public static interface CompilationAnalyzerBlockingClient {

    /**
     * <pre>
     * Analyze an entire compilation unit, streaming back AnalysisOutput messages.
     * </pre>
     */
    public Iterator<Analysis.AnalysisOutput> analyze(
        Analysis.AnalysisRequest request);
  }

  /**
   * Empty because Analyze streams its results, and a single future cannot carry a stream.
   */
  public static interface CompilationAnalyzerFutureClient {
  }

  public static class CompilationAnalyzerStub extends AbstractStub<CompilationAnalyzerStub>
      implements CompilationAnalyzer {
    private CompilationAnalyzerStub(Channel channel) {
      super(channel);
    }

    private CompilationAnalyzerStub(Channel channel,
        CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub uses build whenever options change, for example through withDeadline, so each
     * configured copy keeps this concrete type while the original stub stays unchanged.
     */
    @Override
    protected CompilationAnalyzerStub build(Channel channel,
        CallOptions callOptions) {
      return new CompilationAnalyzerStub(channel, callOptions);
    }

    @Override
    public void analyze(Analysis.AnalysisRequest request,
        StreamObserver<Analysis.AnalysisOutput> responseObserver) {
      // Each invocation opens a new call with this stub's CallOptions, sends the one request and
      // half-closes. responseObserver then gets onNext for each AnalysisOutput and finally
      // onCompleted or onError. The method returns before any result arrives.
      ClientCalls.asyncServerStreamingCall(
          getChannel().newCall(METHOD_ANALYZE, getCallOptions()), request, responseObserver);
    }
  }

  public static class CompilationAnalyzerBlockingStub extends AbstractStub<CompilationAnalyzerBlockingStub>
      implements CompilationAnalyzerBlockingClient {
    private CompilationAnalyzerBlockingStub(Channel channel) {
      super(channel);
    }

    private CompilationAnalyzerBlockingStub(Channel channel,
        CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    protected CompilationAnalyzerBlockingStub build(Channel channel,
        CallOptions callOptions) {
      return new CompilationAnalyzerBlockingStub(channel, callOptions);
    }

    @Override
    public Iterator<Analysis.AnalysisOutput> analyze(
        Analysis.AnalysisRequest request) {
      // A failed call surfaces as a StatusRuntimeException thrown from the iterator's hasNext or
      // next, not from this method.
      return ClientCalls.blockingServerStreamingCall(
          getChannel().newCall(METHOD_ANALYZE, getCallOptions()), request);
    }
  }

  public static class CompilationAnalyzerFutureStub extends AbstractStub<CompilationAnalyzerFutureStub>
      implements CompilationAnalyzerFutureClient {
    private CompilationAnalyzerFutureStub(Channel channel) {
      super(channel);
    }

    private CompilationAnalyzerFutureStub(Channel channel,
        CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    protected CompilationAnalyzerFutureStub build(Channel channel,
        CallOptions callOptions) {
      return new CompilationAnalyzerFutureStub(channel, callOptions);
    }
  }

  /**
   * Each incoming Analyze call is decoded with METHOD_ANALYZE's request marshaller and passed to
   * serviceImpl.analyze, together with an observer that sends replies to the client. The
   * implementation must end the stream with onCompleted or onError, or the call stays open.
   */
  public static ServerServiceDefinition bindService(
      final CompilationAnalyzer serviceImpl) {
    return ServerServiceDefinition.builder(SERVICE_NAME)
        .addMethod(
          METHOD_ANALYZE,
          ServerCalls.asyncServerStreamingCall(
            new ServerCalls.ServerStreamingMethod<
                Analysis.AnalysisRequest,
                Analysis.AnalysisOutput>() {
              @Override
              public void invoke(
                  Analysis.AnalysisRequest request,
                  StreamObserver<Analysis.AnalysisOutput> responseObserver) {
                serviceImpl.analyze(request, responseObserver);
              }
            })).build();
  }
}
