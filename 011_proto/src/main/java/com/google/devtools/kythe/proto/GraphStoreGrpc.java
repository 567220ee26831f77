/*
 * Client and server bindings for the GraphStore service, which has three RPCs: Read and Scan each
 * take one request and stream back Storage.Entry messages, while Write sends a WriteRequest and
 * receives a single WriteReply. Each RPC has one shared MethodDescriptor that fixes its full name,
 * call type and marshallers. The stubs open calls with these descriptors, and bindService
 * registers a handler under each one. Async stubs deliver results to a StreamObserver and blocking
 * stubs return iterators or values, while the future stub covers only Write because it is the one
 * unary RPC. The caller owns the Channel passed to the factory methods.
 */
package com.google.devtools.kythe.proto;

import com.google.common.util.concurrent.ListenableFuture;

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

public class GraphStoreGrpc {

  private GraphStoreGrpc() {}

  /**
   * The three descriptors repeat this name as a literal, so a rename must change all of them.
   */
  public static final String SERVICE_NAME = "kythe.proto.GraphStore";

  // Static method descriptors that strictly reflect the proto.
  public static final MethodDescriptor<Storage.ReadRequest,
      Storage.Entry> METHOD_READ =
      MethodDescriptor.create(
          MethodDescriptor.MethodType.SERVER_STREAMING,
          MethodDescriptor.generateFullMethodName(
              "kythe.proto.GraphStore", "Read"),
          ProtoUtils.marshaller(Storage.ReadRequest.getDefaultInstance()),
          ProtoUtils.marshaller(Storage.Entry.getDefaultInstance()));
  /**
   * Scan shares the Entry response type with Read and differs only in its request message and
   * method name.
   */
  public static final MethodDescriptor<Storage.ScanRequest,
      Storage.Entry> METHOD_SCAN =
      MethodDescriptor.create(
          MethodDescriptor.MethodType.SERVER_STREAMING,
          MethodDescriptor.generateFullMethodName(
              "kythe.proto.GraphStore", "Scan"),
          ProtoUtils.marshaller(Storage.ScanRequest.getDefaultInstance()),
          ProtoUtils.marshaller(Storage.Entry.getDefaultInstance()));
  /**
   * UNARY, unlike the other two: it yields exactly one reply or an error, which is what lets the
   * future stub offer this RPC.
   */
  public static final MethodDescriptor<Storage.WriteRequest,
      Storage.WriteReply> METHOD_WRITE =
      MethodDescriptor.create(
          MethodDescriptor.MethodType.UNARY,
          MethodDescriptor.generateFullMethodName(
              "kythe.proto.GraphStore", "Write"),
          ProtoUtils.marshaller(Storage.WriteRequest.getDefaultInstance()),
          ProtoUtils.marshaller(Storage.WriteReply.getDefaultInstance()));

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static GraphStoreStub newStub(Channel channel) {
    return new GraphStoreStub(channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static GraphStoreBlockingStub newBlockingStub(
      Channel channel) {
    // read and scan return blocking iterators, while write waits for the single reply and either
    // returns it or throws.
    return new GraphStoreBlockingStub(channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static GraphStoreFutureStub newFutureStub(
      Channel channel) {
    // Only write is available here. It returns a ListenableFuture that completes with the reply or
    // fails with the call's status.
    return new GraphStoreFutureStub(channel);
  }

  /**
   * <pre>
   * Host a Kythe graph store server.
   * </pre>
   */
  public static interface GraphStore {

    /**
     * <pre>
     * Read streams back the entries matching a ReadRequest.
     * </pre>
     */
    public void read(Storage.ReadRequest request,
        StreamObserver<Storage.Entry> responseObserver);

    /**
     * <pre>
     * Scan streams back the entries matching a ScanRequest.
     * </pre>
     */
    public void scan(Storage.ScanRequest request,
        StreamObserver<Storage.Entry> responseObserver);

    /**
     * <pre>
     * Write takes a batch of writes to perform.
     * </pre>
     */
    public void write(Storage.WriteRequest request,
        StreamObserver<Storage.WriteReply> responseObserver);
  }

  public static interface GraphStoreBlockingClient {

    /**
     * <pre>
     * Read streams back the entries matching a ReadRequest.
     * </pre>
     */
    public Iterator<Storage.Entry> read(
        Storage.ReadRequest request);

    /**
     * <pre>
     * Scan streams back the entries matching a ScanRequest.
     * </pre>
     */
    public Iterator<Storage.Entry> scan(
        Storage.ScanRequest request);

    /**
     * <pre>
     * Write takes a batch of writes to perform.
     * </pre>
     */
    public Storage.WriteReply write(Storage.WriteRequest request);
  }

  /**
   * Only the unary Write appears here, because streaming RPCs cannot be expressed as a single
   * future.
   */
  public static interface GraphStoreFutureClient {

    /**
     * <pre>
     * Write takes a batch of writes to perform.
     * </pre>
     */
    public ListenableFuture<Storage.WriteReply> write(
        Storage.WriteRequest request);
  }

  public static class GraphStoreStub extends AbstractStub<GraphStoreStub>
      implements GraphStore {
    private GraphStoreStub(Channel channel) {
      super(channel);
    }

    private GraphStoreStub(Channel channel,
        CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls build for each option change such as withDeadline, which gives a new
     * GraphStoreStub and leaves this one as it was.
     */
    @Override
    protected GraphStoreStub build(Channel channel,
        CallOptions callOptions) {
      return new GraphStoreStub(channel, callOptions);
    }

    @Override
    public void read(Storage.ReadRequest request,
        StreamObserver<Storage.Entry> responseObserver) {
      // Opens a new call for each invocation with this stub's CallOptions. Entry messages reach
      // responseObserver as they arrive, followed by onCompleted or onError.
      ClientCalls.asyncServerStreamingCall(
          getChannel().newCall(METHOD_READ, getCallOptions()), request, responseObserver);
    }

    @Override
    public void scan(Storage.ScanRequest request,
        StreamObserver<Storage.Entry> responseObserver) {
      ClientCalls.asyncServerStreamingCall(
          getChannel().newCall(METHOD_SCAN, getCallOptions()), request, responseObserver);
    }

    @Override
    public void write(Storage.WriteRequest request,
        StreamObserver<Storage.WriteReply> responseObserver) {
      // For this unary async call, responseObserver gets one onNext with the WriteReply followed
      // by onCompleted, or only onError.
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(METHOD_WRITE, getCallOptions()), request, responseObserver);
    }
  }

  public static class GraphStoreBlockingStub extends AbstractStub<GraphStoreBlockingStub>
      implements GraphStoreBlockingClient {
    private GraphStoreBlockingStub(Channel channel) {
      super(channel);
    }

    private GraphStoreBlockingStub(Channel channel,
        CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    protected GraphStoreBlockingStub build(Channel channel,
        CallOptions callOptions) {
      return new GraphStoreBlockingStub(channel, callOptions);
    }

    @Override
    public Iterator<Storage.Entry> read(
        Storage.ReadRequest request) {
      // Entries are pulled lazily, and a failure shows up as a StatusRuntimeException from hasNext
      // or next, not from this call.
      return ClientCalls.blockingServerStreamingCall(
          getChannel().newCall(METHOD_READ, getCallOptions()), request);
    }

    @Override
    public Iterator<Storage.Entry> scan(
        Storage.ScanRequest request) {
      return ClientCalls.blockingServerStreamingCall(
          getChannel().newCall(METHOD_SCAN, getCallOptions()), request);
    }

    @Override
    public Storage.WriteReply write(Storage.WriteRequest request) {
      // Blocks until the WriteReply arrives, and a non-OK status is thrown as a
      // StatusRuntimeException.
      return ClientCalls.blockingUnaryCall(
          getChannel().newCall(METHOD_WRITE, getCallOptions()), request);
    }
  }

  public static class GraphStoreFutureStub extends AbstractStub<GraphStoreFutureStub>
      implements GraphStoreFutureClient {
    private GraphStoreFutureStub(Channel channel) {
      super(channel);
    }

    private GraphStoreFutureStub(Channel channel,
        CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    protected GraphStoreFutureStub build(Channel channel,
        CallOptions callOptions) {
      return new GraphStoreFutureStub(channel, callOptions);
    }

    @Override
    public ListenableFuture<Storage.WriteReply> write(
        Storage.WriteRequest request) {
      // Returns at once. Callbacks added to the future run when the reply or failure arrives, and
      // cancelling the future cancels the call.
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(METHOD_WRITE, getCallOptions()), request);
    }
  }

  /**
   * One handler per descriptor is added in the same builder chain. Read and Scan use the
   * server-streaming adapter and Write uses the unary one, so the adapter chosen here must match
   * each descriptor's MethodType.
   */
  public static ServerServiceDefinition bindService(
      final GraphStore serviceImpl) {
    return ServerServiceDefinition.builder(SERVICE_NAME)
        .addMethod(
          METHOD_READ,
          ServerCalls.asyncServerStreamingCall(
            new ServerCalls.ServerStreamingMethod<
                Storage.ReadRequest,
                Storage.Entry>() {
              @Override
              public void invoke(
                  Storage.ReadRequest request,
                  StreamObserver<Storage.Entry> responseObserver) {
                // The implementation streams Entry messages through responseObserver and must
                // finish with onCompleted or onError to end the call.
                serviceImpl.read(request, responseObserver);
              }
            })).addMethod(
          METHOD_SCAN,
          ServerCalls.asyncServerStreamingCall(
            new ServerCalls.ServerStreamingMethod<
                Storage.ScanRequest,
                Storage.Entry>() {
              @Override
              public void invoke(
                  Storage.ScanRequest request,
                  StreamObserver<Storage.Entry> responseObserver) {
                serviceImpl.scan(request, responseObserver);
              }
            })).addMethod(
          METHOD_WRITE,
          ServerCalls.asyncUnaryCall(
            new ServerCalls.UnaryMethod<
                Storage.WriteRequest,
                Storage.WriteReply>() {
              @Override
              public void invoke(
                  Storage.WriteRequest request,
                  StreamObserver<Storage.WriteReply> responseObserver) {
                // For this unary handler, the implementation should send exactly one WriteReply
                // before onCompleted, or call onError instead.
                serviceImpl.write(request, responseObserver);
              }
            })).build();
  }
}
