/*
 * Client and server bindings for FileDataService, whose one RPC, Get, sends a single FilesRequest
 * and receives a stream of FileData messages. METHOD_GET is the shared descriptor: the async and
 * blocking stubs open calls with it, and bindService registers the server handler under it, so
 * request and response encoding agree on both sides. One of the three factory methods wraps a
 * Channel supplied by the caller, and the caller keeps ownership of that channel and its shutdown.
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

public class FileDataServiceGrpc {

  /**
   * Only static members and nested types are used, so no instance is ever made.
   */
  private FileDataServiceGrpc() {}

  public static final String SERVICE_NAME = "kythe.proto.FileDataService";

  // Static method descriptors that strictly reflect the proto.
  public static final MethodDescriptor<Analysis.FilesRequest,
      Analysis.FileData> METHOD_GET =
      MethodDescriptor.create(
          MethodDescriptor.MethodType.SERVER_STREAMING,
          MethodDescriptor.generateFullMethodName(
              "kythe.proto.FileDataService", "Get"),
          ProtoUtils.marshaller(Analysis.FilesRequest.getDefaultInstance()),
          ProtoUtils.marshaller(Analysis.FileData.getDefaultInstance()));

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static FileDataServiceStub newStub(Channel channel) {
    return new FileDataServiceStub(channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static FileDataServiceBlockingStub newBlockingStub(
      Channel channel) {
    // Blocking calls hold up the calling thread, and iterating the result waits for each FileData
    // as it arrives.
    return new FileDataServiceBlockingStub(channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static FileDataServiceFutureStub newFutureStub(
      Channel channel) {
    // Since Get is server-streaming, FileDataServiceFutureClient declares nothing, and this stub
    // offers no calls besides AbstractStub's option methods.
    return new FileDataServiceFutureStub(channel);
  }

  /**
   * <pre>
   * Provides FileData for particular files
   * </pre>
   */
  public static interface FileDataService {

    /**
     * <pre>
     * Streams back the FileData messages for the requested files.
     * </pre>
     */
    public void get(Analysis.FilesRequest request,
        StreamObserver<Analysis.FileData> responseObserver);
  }

  public static interface FileDataServiceBlockingClient {

    /**
     * <pre>
     * Streams back the FileData messages for the requested files.
     * </pre>
     */
    public Iterator<Analysis.FileData> get(
        Analysis.FilesRequest request);
  }

  public static interface FileDataServiceFutureClient {
  }

  public static class FileDataServiceStub extends AbstractStub<FileDataServiceStub>
      implements FileDataService {
    private FileDataServiceStub(Channel channel) {
      super(channel);
    }

    private FileDataServiceStub(Channel channel,
        CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls this when it needs a copy with new CallOptions, such as a deadline or
     * executor, so the returned copy is still a FileDataServiceStub.
     */
    @Override
    protected FileDataServiceStub build(Channel channel,
        CallOptions callOptions) {
      return new FileDataServiceStub(channel, callOptions);
    }

    @Override
    public void get(Analysis.FilesRequest request,
        StreamObserver<Analysis.FileData> responseObserver) {
      // Returns immediately. responseObserver receives one onNext for each FileData and then
      // exactly one of onCompleted or onError. Each call to get opens a separate call on the
      // channel.
      ClientCalls.asyncServerStreamingCall(
          getChannel().newCall(METHOD_GET, getCallOptions()), request, responseObserver);
    }
  }

  public static class FileDataServiceBlockingStub extends AbstractStub<FileDataServiceBlockingStub>
      implements FileDataServiceBlockingClient {
    private FileDataServiceBlockingStub(Channel channel) {
      super(channel);
    }

    private FileDataServiceBlockingStub(Channel channel,
        CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    protected FileDataServiceBlockingStub build(Channel channel,
        CallOptions callOptions) {
      return new FileDataServiceBlockingStub(channel, callOptions);
    }

    @Override
    public Iterator<Analysis.FileData> get(
        Analysis.FilesRequest request) {
      // The request is sent before this returns, and errors appear as a StatusRuntimeException
      // when the iterator is advanced.
      return ClientCalls.blockingServerStreamingCall(
          getChannel().newCall(METHOD_GET, getCallOptions()), request);
    }
  }

  public static class FileDataServiceFutureStub extends AbstractStub<FileDataServiceFutureStub>
      implements FileDataServiceFutureClient {
    private FileDataServiceFutureStub(Channel channel) {
      super(channel);
    }

    private FileDataServiceFutureStub(Channel channel,
        CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    protected FileDataServiceFutureStub build(Channel channel,
        CallOptions callOptions) {
      return new FileDataServiceFutureStub(channel, callOptions);
    }
  }

  /**
   * Wraps serviceImpl so the server decodes each FilesRequest with METHOD_GET's marshaller and
   * calls get with an observer that streams FileData back. The implementation decides how many
   * messages to send and must close the stream itself.
   */
  public static ServerServiceDefinition bindService(
      final FileDataService serviceImpl) {
    return ServerServiceDefinition.builder(SERVICE_NAME)
        .addMethod(
          METHOD_GET,
          ServerCalls.asyncServerStreamingCall(
            new ServerCalls.ServerStreamingMethod<
                Analysis.FilesRequest,
                Analysis.FileData>() {
              @Override
              public void invoke(
                  Analysis.FilesRequest request,
                  StreamObserver<Analysis.FileData> responseObserver) {
                serviceImpl.get(request, responseObserver);
              }
            })).build();
  }
}
