/*
 * Describes the six calls of the ContentAddressableStorage service for gRPC and connects them to
 * client stubs and to a server binding. Each call has a cached MethodDescriptor, built on first
 * use, that fixes its full name, its unary or server-streaming shape and the protobuf marshallers
 * for its request and response. The four client stub kinds turn a Java method call into a call on
 * a Channel through those descriptors. bindService maps each descriptor to a MethodHandlers
 * instance, which dispatches by integer id to an AsyncService implementation. getServiceDescriptor
 * collects all six descriptors under SERVICE_NAME, and the descriptor suppliers link each one back
 * to its protobuf schema.
 */
package build.bazel.remote.execution.v2;

@io.grpc.stub.annotations.GrpcGenerated
public final class ContentAddressableStorageGrpc {

  /**
   * Private, so the class is never instantiated and acts only as a namespace for static
   * descriptors, stub factories and nested types.
   */
  private ContentAddressableStorageGrpc() {}

  /**
   * Fully qualified service name. Each method's full name is this value, a slash and the method
   * name, as in SERVICE_NAME + "/FindMissingBlobs", and getServiceDescriptor builds the service
   * descriptor under this same name.
   */
  public static final java.lang.String SERVICE_NAME = "build.bazel.remote.execution.v2.ContentAddressableStorage";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<build.bazel.remote.execution.v2.FindMissingBlobsRequest,
      build.bazel.remote.execution.v2.FindMissingBlobsResponse> getFindMissingBlobsMethod;

  /**
   * Repeats the full name, message classes and UNARY type given to the builder below as annotation
   * metadata that reflection or annotation processing can read without calling the getter.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "FindMissingBlobs",
      requestType = build.bazel.remote.execution.v2.FindMissingBlobsRequest.class,
      responseType = build.bazel.remote.execution.v2.FindMissingBlobsResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<build.bazel.remote.execution.v2.FindMissingBlobsRequest,
      build.bazel.remote.execution.v2.FindMissingBlobsResponse> getFindMissingBlobsMethod() {
    // A local copy lets the common path read the volatile field only once rather than twice.
    io.grpc.MethodDescriptor<build.bazel.remote.execution.v2.FindMissingBlobsRequest, build.bazel.remote.execution.v2.FindMissingBlobsResponse> getFindMissingBlobsMethod;
    // Common path: once the descriptor has been published, callers get it back without taking the
    // class lock.
    if ((getFindMissingBlobsMethod = ContentAddressableStorageGrpc.getFindMissingBlobsMethod) == null) {
      // The class object is the lock for every descriptor getter and for getServiceDescriptor, so
      // only one lazy build in this class runs at a time.
      synchronized (ContentAddressableStorageGrpc.class) {
        // Checks again under the lock because another thread may have built and published the
        // descriptor while this one waited. Without this check, two distinct descriptor objects
        // could be created for one method.
        if ((getFindMissingBlobsMethod = ContentAddressableStorageGrpc.getFindMissingBlobsMethod) == null) {
          // Sets the volatile field and the local together, so the value returned is the one just
          // published. The marshallers use the default message instances to parse and serialize,
          // and the schema supplier ties the descriptor to the protobuf method of the same name.
          ContentAddressableStorageGrpc.getFindMissingBlobsMethod = getFindMissingBlobsMethod =
              io.grpc.MethodDescriptor.<build.bazel.remote.execution.v2.FindMissingBlobsRequest, build.bazel.remote.execution.v2.FindMissingBlobsResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "FindMissingBlobs"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  build.bazel.remote.execution.v2.FindMissingBlobsRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  build.bazel.remote.execution.v2.FindMissingBlobsResponse.getDefaultInstance()))
              .setSchemaDescriptor(new ContentAddressableStorageMethodDescriptorSupplier("FindMissingBlobs"))
              .build();
        }
      }
    }
    // Never null: it is either the instance already published or the one built just above.
    return getFindMissingBlobsMethod;
  }

  /**
   * Cached descriptor for BatchUpdateBlobs. It stays null until the first call to its getter and
   * is volatile so a fully built instance is visible to every thread.
   */
  private static volatile io.grpc.MethodDescriptor<build.bazel.remote.execution.v2.BatchUpdateBlobsRequest,
      build.bazel.remote.execution.v2.BatchUpdateBlobsResponse> getBatchUpdateBlobsMethod;

  /**
   * Follows the same locked, double-checked lazy build as getFindMissingBlobsMethod, for the unary
   * BatchUpdateBlobs call.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "BatchUpdateBlobs",
      requestType = build.bazel.remote.execution.v2.BatchUpdateBlobsRequest.class,
      responseType = build.bazel.remote.execution.v2.BatchUpdateBlobsResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<build.bazel.remote.execution.v2.BatchUpdateBlobsRequest,
      build.bazel.remote.execution.v2.BatchUpdateBlobsResponse> getBatchUpdateBlobsMethod() {
    io.grpc.MethodDescriptor<build.bazel.remote.execution.v2.BatchUpdateBlobsRequest, build.bazel.remote.execution.v2.BatchUpdateBlobsResponse> getBatchUpdateBlobsMethod;
    if ((getBatchUpdateBlobsMethod = ContentAddressableStorageGrpc.getBatchUpdateBlobsMethod) == null) {
      synchronized (ContentAddressableStorageGrpc.class) {
        if ((getBatchUpdateBlobsMethod = ContentAddressableStorageGrpc.getBatchUpdateBlobsMethod) == null) {
          // The method name passed to generateFullMethodName and to the schema supplier must match
          // the name in the annotation above. Otherwise the server registers and looks up a
          // different path than the one clients call.
          ContentAddressableStorageGrpc.getBatchUpdateBlobsMethod = getBatchUpdateBlobsMethod =
              io.grpc.MethodDescriptor.<build.bazel.remote.execution.v2.BatchUpdateBlobsRequest, build.bazel.remote.execution.v2.BatchUpdateBlobsResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "BatchUpdateBlobs"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  build.bazel.remote.execution.v2.BatchUpdateBlobsRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  build.bazel.remote.execution.v2.BatchUpdateBlobsResponse.getDefaultInstance()))
              .setSchemaDescriptor(new ContentAddressableStorageMethodDescriptorSupplier("BatchUpdateBlobs"))
              .build();
        }
      }
    }
    return getBatchUpdateBlobsMethod;
  }

  /**
   * Cached descriptor for BatchReadBlobs, filled in on first use by the getter below.
   */
  private static volatile io.grpc.MethodDescriptor<build.bazel.remote.execution.v2.BatchReadBlobsRequest,
      build.bazel.remote.execution.v2.BatchReadBlobsResponse> getBatchReadBlobsMethod;

  /**
   * Unary call: one BatchReadBlobsRequest in, one BatchReadBlobsResponse out, built lazily under
   * the class lock like the others.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "BatchReadBlobs",
      requestType = build.bazel.remote.execution.v2.BatchReadBlobsRequest.class,
      responseType = build.bazel.remote.execution.v2.BatchReadBlobsResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<build.bazel.remote.execution.v2.BatchReadBlobsRequest,
      build.bazel.remote.execution.v2.BatchReadBlobsResponse> getBatchReadBlobsMethod() {
    io.grpc.MethodDescriptor<build.bazel.remote.execution.v2.BatchReadBlobsRequest, build.bazel.remote.execution.v2.BatchReadBlobsResponse> getBatchReadBlobsMethod;
    if ((getBatchReadBlobsMethod = ContentAddressableStorageGrpc.getBatchReadBlobsMethod) == null) {
      synchronized (ContentAddressableStorageGrpc.class) {
        if ((getBatchReadBlobsMethod = ContentAddressableStorageGrpc.getBatchReadBlobsMethod) == null) {
          ContentAddressableStorageGrpc.getBatchReadBlobsMethod = getBatchReadBlobsMethod =
              io.grpc.MethodDescriptor.<build.bazel.remote.execution.v2.BatchReadBlobsRequest, build.bazel.remote.execution.v2.BatchReadBlobsResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "BatchReadBlobs"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  build.bazel.remote.execution.v2.BatchReadBlobsRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  build.bazel.remote.execution.v2.BatchReadBlobsResponse.getDefaultInstance()))
              .setSchemaDescriptor(new ContentAddressableStorageMethodDescriptorSupplier("BatchReadBlobs"))
              .build();
        }
      }
    }
    return getBatchReadBlobsMethod;
  }

  /**
   * Cached descriptor for GetTree, the only call in this service that is not unary.
   */
  private static volatile io.grpc.MethodDescriptor<build.bazel.remote.execution.v2.GetTreeRequest,
      build.bazel.remote.execution.v2.GetTreeResponse> getGetTreeMethod;

  /**
   * GetTree is declared SERVER_STREAMING: the client sends one GetTreeRequest and receives a
   * stream of zero or more GetTreeResponse messages.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "GetTree",
      requestType = build.bazel.remote.execution.v2.GetTreeRequest.class,
      responseType = build.bazel.remote.execution.v2.GetTreeResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
  public static io.grpc.MethodDescriptor<build.bazel.remote.execution.v2.GetTreeRequest,
      build.bazel.remote.execution.v2.GetTreeResponse> getGetTreeMethod() {
    io.grpc.MethodDescriptor<build.bazel.remote.execution.v2.GetTreeRequest, build.bazel.remote.execution.v2.GetTreeResponse> getGetTreeMethod;
    if ((getGetTreeMethod = ContentAddressableStorageGrpc.getGetTreeMethod) == null) {
      synchronized (ContentAddressableStorageGrpc.class) {
        if ((getGetTreeMethod = ContentAddressableStorageGrpc.getGetTreeMethod) == null) {
          // The SERVER_STREAMING type set here must agree with the annotation above, with
          // asyncServerStreamingCall in bindService and with the streaming client calls in the
          // stubs.
          ContentAddressableStorageGrpc.getGetTreeMethod = getGetTreeMethod =
              io.grpc.MethodDescriptor.<build.bazel.remote.execution.v2.GetTreeRequest, build.bazel.remote.execution.v2.GetTreeResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "GetTree"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  build.bazel.remote.execution.v2.GetTreeRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  build.bazel.remote.execution.v2.GetTreeResponse.getDefaultInstance()))
              .setSchemaDescriptor(new ContentAddressableStorageMethodDescriptorSupplier("GetTree"))
              .build();
        }
      }
    }
    return getGetTreeMethod;
  }

  /**
   * Cached descriptor for SplitBlob, built on first use.
   */
  private static volatile io.grpc.MethodDescriptor<build.bazel.remote.execution.v2.SplitBlobRequest,
      build.bazel.remote.execution.v2.SplitBlobResponse> getSplitBlobMethod;

  /**
   * Unary SplitBlob call, built with the same lazy pattern and the same class lock as the other
   * getters.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "SplitBlob",
      requestType = build.bazel.remote.execution.v2.SplitBlobRequest.class,
      responseType = build.bazel.remote.execution.v2.SplitBlobResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<build.bazel.remote.execution.v2.SplitBlobRequest,
      build.bazel.remote.execution.v2.SplitBlobResponse> getSplitBlobMethod() {
    io.grpc.MethodDescriptor<build.bazel.remote.execution.v2.SplitBlobRequest, build.bazel.remote.execution.v2.SplitBlobResponse> getSplitBlobMethod;
    if ((getSplitBlobMethod = ContentAddressableStorageGrpc.getSplitBlobMethod) == null) {
      synchronized (ContentAddressableStorageGrpc.class) {
        if ((getSplitBlobMethod = ContentAddressableStorageGrpc.getSplitBlobMethod) == null) {
          ContentAddressableStorageGrpc.getSplitBlobMethod = getSplitBlobMethod =
              io.grpc.MethodDescriptor.<build.bazel.remote.execution.v2.SplitBlobRequest, build.bazel.remote.execution.v2.SplitBlobResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "SplitBlob"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  build.bazel.remote.execution.v2.SplitBlobRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  build.bazel.remote.execution.v2.SplitBlobResponse.getDefaultInstance()))
              .setSchemaDescriptor(new ContentAddressableStorageMethodDescriptorSupplier("SplitBlob"))
              .build();
        }
      }
    }
    return getSplitBlobMethod;
  }

  /**
   * Cached descriptor for SpliceBlob, built on first use.
   */
  private static volatile io.grpc.MethodDescriptor<build.bazel.remote.execution.v2.SpliceBlobRequest,
      build.bazel.remote.execution.v2.SpliceBlobResponse> getSpliceBlobMethod;

  /**
   * Unary SpliceBlob call. It is the last of the six descriptors that getServiceDescriptor and
   * bindService list.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "SpliceBlob",
      requestType = build.bazel.remote.execution.v2.SpliceBlobRequest.class,
      responseType = build.bazel.remote.execution.v2.SpliceBlobResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<build.bazel.remote.execution.v2.SpliceBlobRequest,
      build.bazel.remote.execution.v2.SpliceBlobResponse> getSpliceBlobMethod() {
    io.grpc.MethodDescriptor<build.bazel.remote.execution.v2.SpliceBlobRequest, build.bazel.remote.execution.v2.SpliceBlobResponse> getSpliceBlobMethod;
    if ((getSpliceBlobMethod = ContentAddressableStorageGrpc.getSpliceBlobMethod) == null) {
      synchronized (ContentAddressableStorageGrpc.class) {
        if ((getSpliceBlobMethod = ContentAddressableStorageGrpc.getSpliceBlobMethod) == null) {
          ContentAddressableStorageGrpc.getSpliceBlobMethod = getSpliceBlobMethod =
              io.grpc.MethodDescriptor.<build.bazel.remote.execution.v2.SpliceBlobRequest, build.bazel.remote.execution.v2.SpliceBlobResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "SpliceBlob"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  build.bazel.remote.execution.v2.SpliceBlobRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  build.bazel.remote.execution.v2.SpliceBlobResponse.getDefaultInstance()))
              .setSchemaDescriptor(new ContentAddressableStorageMethodDescriptorSupplier("SpliceBlob"))
              .build();
        }
      }
    }
    // Returns the published or freshly built descriptor, never null.
    return getSpliceBlobMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static ContentAddressableStorageStub newStub(io.grpc.Channel channel) {
    // An anonymous factory lets AbstractStub.newStub create the stub through its private
    // constructor. Each of the four stub kinds below gets its own factory of this form.
    io.grpc.stub.AbstractStub.StubFactory<ContentAddressableStorageStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<ContentAddressableStorageStub>() {
        @java.lang.Override
        public ContentAddressableStorageStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new ContentAddressableStorageStub(channel, callOptions);
        }
      };
    // The stub starts with default CallOptions on the given channel. Later option changes on it go
    // through the stub's build method to make copies.
    return ContentAddressableStorageStub.newStub(factory, channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static ContentAddressableStorageBlockingV2Stub newBlockingV2Stub(io.grpc.Channel channel) {
    // Differs from the legacy blocking stub only in getTree, which returns a BlockingClientCall
    // rather than an Iterator.
    io.grpc.stub.AbstractStub.StubFactory<ContentAddressableStorageBlockingV2Stub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<ContentAddressableStorageBlockingV2Stub>() {
        @java.lang.Override
        public ContentAddressableStorageBlockingV2Stub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new ContentAddressableStorageBlockingV2Stub(channel, callOptions);
        }
      };
    return ContentAddressableStorageBlockingV2Stub.newStub(factory, channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static ContentAddressableStorageBlockingStub newBlockingStub(io.grpc.Channel channel) {
    // Factory for the legacy blocking stub. Its getTree hands back a plain Iterator over the
    // streamed responses.
    io.grpc.stub.AbstractStub.StubFactory<ContentAddressableStorageBlockingStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<ContentAddressableStorageBlockingStub>() {
        @java.lang.Override
        public ContentAddressableStorageBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new ContentAddressableStorageBlockingStub(channel, callOptions);
        }
      };
    return ContentAddressableStorageBlockingStub.newStub(factory, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static ContentAddressableStorageFutureStub newFutureStub(io.grpc.Channel channel) {
    // The future stub offers only the five unary calls. GetTree has no method here because a
    // single future cannot carry a stream of responses.
    io.grpc.stub.AbstractStub.StubFactory<ContentAddressableStorageFutureStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<ContentAddressableStorageFutureStub>() {
        @java.lang.Override
        public ContentAddressableStorageFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new ContentAddressableStorageFutureStub(channel, callOptions);
        }
      };
    return ContentAddressableStorageFutureStub.newStub(factory, channel);
  }

  /**
   * Server-side contract with one method per call. Every method has a default body that replies
   * UNIMPLEMENTED, so an implementation overrides only the calls it actually serves.
   */
  public interface AsyncService {

    default void findMissingBlobs(build.bazel.remote.execution.v2.FindMissingBlobsRequest request,
        io.grpc.stub.StreamObserver<build.bazel.remote.execution.v2.FindMissingBlobsResponse> responseObserver) {
      // Fails the call by passing an UNIMPLEMENTED status to responseObserver.onError; the status
      // message names the method from its descriptor.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getFindMissingBlobsMethod(), responseObserver);
    }

    default void batchUpdateBlobs(build.bazel.remote.execution.v2.BatchUpdateBlobsRequest request,
        io.grpc.stub.StreamObserver<build.bazel.remote.execution.v2.BatchUpdateBlobsResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getBatchUpdateBlobsMethod(), responseObserver);
    }

    default void batchReadBlobs(build.bazel.remote.execution.v2.BatchReadBlobsRequest request,
        io.grpc.stub.StreamObserver<build.bazel.remote.execution.v2.BatchReadBlobsResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getBatchReadBlobsMethod(), responseObserver);
    }

    default void getTree(build.bazel.remote.execution.v2.GetTreeRequest request,
        io.grpc.stub.StreamObserver<build.bazel.remote.execution.v2.GetTreeResponse> responseObserver) {
      // The same unimplemented helper serves the server-streaming GetTree as well. It ends the
      // stream with an error before any response is sent.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetTreeMethod(), responseObserver);
    }

    default void splitBlob(build.bazel.remote.execution.v2.SplitBlobRequest request,
        io.grpc.stub.StreamObserver<build.bazel.remote.execution.v2.SplitBlobResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getSplitBlobMethod(), responseObserver);
    }

    default void spliceBlob(build.bazel.remote.execution.v2.SpliceBlobRequest request,
        io.grpc.stub.StreamObserver<build.bazel.remote.execution.v2.SpliceBlobResponse> responseObserver) {
      // As with the other defaults, the request is ignored and no response is ever sent.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getSpliceBlobMethod(), responseObserver);
    }
  }

  /**
   * Base class for the server implementation of the service ContentAddressableStorage.
   */
  public static abstract class ContentAddressableStorageImplBase
      implements io.grpc.BindableService, AsyncService {

    /**
     * Final, so subclasses cannot change how the service is registered. It hands this instance to
     * the static bindService, so the AsyncService methods a subclass overrides become the live
     * handlers.
     */
    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      return ContentAddressableStorageGrpc.bindService(this);
    }
  }

  /**
   * A stub to allow clients to do asynchronous rpc calls to service ContentAddressableStorage.
   */
  public static final class ContentAddressableStorageStub
      extends io.grpc.stub.AbstractAsyncStub<ContentAddressableStorageStub> {
    /**
     * Private: instances come only from newStub's factory or from build when call options are
     * changed.
     */
    private ContentAddressableStorageStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls this when an option such as a deadline is changed, producing a new stub
     * on the same channel and leaving the original untouched.
     */
    @java.lang.Override
    protected ContentAddressableStorageStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new ContentAddressableStorageStub(channel, callOptions);
    }

    /**
     * Starts the call and returns immediately. The single response, or an error, arrives later on
     * responseObserver.
     */
    public void findMissingBlobs(build.bazel.remote.execution.v2.FindMissingBlobsRequest request,
        io.grpc.stub.StreamObserver<build.bazel.remote.execution.v2.FindMissingBlobsResponse> responseObserver) {
      // Each invocation opens a new ClientCall from the channel, using this stub's current
      // CallOptions.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getFindMissingBlobsMethod(), getCallOptions()), request, responseObserver);
    }

    public void batchUpdateBlobs(build.bazel.remote.execution.v2.BatchUpdateBlobsRequest request,
        io.grpc.stub.StreamObserver<build.bazel.remote.execution.v2.BatchUpdateBlobsResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getBatchUpdateBlobsMethod(), getCallOptions()), request, responseObserver);
    }

    public void batchReadBlobs(build.bazel.remote.execution.v2.BatchReadBlobsRequest request,
        io.grpc.stub.StreamObserver<build.bazel.remote.execution.v2.BatchReadBlobsResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getBatchReadBlobsMethod(), getCallOptions()), request, responseObserver);
    }

    public void getTree(build.bazel.remote.execution.v2.GetTreeRequest request,
        io.grpc.stub.StreamObserver<build.bazel.remote.execution.v2.GetTreeResponse> responseObserver) {
      // Server-streaming variant: responseObserver.onNext may be called many times before
      // onCompleted or onError ends the stream.
      io.grpc.stub.ClientCalls.asyncServerStreamingCall(
          getChannel().newCall(getGetTreeMethod(), getCallOptions()), request, responseObserver);
    }

    public void splitBlob(build.bazel.remote.execution.v2.SplitBlobRequest request,
        io.grpc.stub.StreamObserver<build.bazel.remote.execution.v2.SplitBlobResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getSplitBlobMethod(), getCallOptions()), request, responseObserver);
    }

    public void spliceBlob(build.bazel.remote.execution.v2.SpliceBlobRequest request,
        io.grpc.stub.StreamObserver<build.bazel.remote.execution.v2.SpliceBlobResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getSpliceBlobMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * A stub to allow clients to do synchronous rpc calls to service ContentAddressableStorage.
   */
  public static final class ContentAddressableStorageBlockingV2Stub
      extends io.grpc.stub.AbstractBlockingStub<ContentAddressableStorageBlockingV2Stub> {
    /**
     * Private: created only through newBlockingV2Stub's factory or through build.
     */
    private ContentAddressableStorageBlockingV2Stub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected ContentAddressableStorageBlockingV2Stub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new ContentAddressableStorageBlockingV2Stub(channel, callOptions);
    }

    /**
     * Blocks the calling thread until the single response arrives. A failed call surfaces as a
     * StatusRuntimeException rather than through a return value.
     */
    public build.bazel.remote.execution.v2.FindMissingBlobsResponse findMissingBlobs(build.bazel.remote.execution.v2.FindMissingBlobsRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getFindMissingBlobsMethod(), getCallOptions(), request);
    }

    public build.bazel.remote.execution.v2.BatchUpdateBlobsResponse batchUpdateBlobs(build.bazel.remote.execution.v2.BatchUpdateBlobsRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getBatchUpdateBlobsMethod(), getCallOptions(), request);
    }

    public build.bazel.remote.execution.v2.BatchReadBlobsResponse batchReadBlobs(build.bazel.remote.execution.v2.BatchReadBlobsRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getBatchReadBlobsMethod(), getCallOptions(), request);
    }

    /**
     * Returns a BlockingClientCall whose read method yields streamed responses one at a time,
     * blocking until each one is available.
     */
    @io.grpc.ExperimentalApi("https://github.com/grpc/grpc-java/issues/10918")
    public io.grpc.stub.BlockingClientCall<?, build.bazel.remote.execution.v2.GetTreeResponse>
        getTree(build.bazel.remote.execution.v2.GetTreeRequest request) {
      return io.grpc.stub.ClientCalls.blockingV2ServerStreamingCall(
          getChannel(), getGetTreeMethod(), getCallOptions(), request);
    }

    /**
     * Blocks until the SplitBlob response arrives, like the other unary methods of this stub.
     */
    public build.bazel.remote.execution.v2.SplitBlobResponse splitBlob(build.bazel.remote.execution.v2.SplitBlobRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getSplitBlobMethod(), getCallOptions(), request);
    }

    public build.bazel.remote.execution.v2.SpliceBlobResponse spliceBlob(build.bazel.remote.execution.v2.SpliceBlobRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getSpliceBlobMethod(), getCallOptions(), request);
    }
  }

  /**
   * A stub to allow clients to do limited synchronous rpc calls to service ContentAddressableStorage.
   */
  public static final class ContentAddressableStorageBlockingStub
      extends io.grpc.stub.AbstractBlockingStub<ContentAddressableStorageBlockingStub> {
    /**
     * Private: created only through newBlockingStub's factory or through build.
     */
    private ContentAddressableStorageBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected ContentAddressableStorageBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new ContentAddressableStorageBlockingStub(channel, callOptions);
    }

    /**
     * Same blocking unary call as the V2 stub; the two stubs differ only in getTree.
     */
    public build.bazel.remote.execution.v2.FindMissingBlobsResponse findMissingBlobs(build.bazel.remote.execution.v2.FindMissingBlobsRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getFindMissingBlobsMethod(), getCallOptions(), request);
    }

    public build.bazel.remote.execution.v2.BatchUpdateBlobsResponse batchUpdateBlobs(build.bazel.remote.execution.v2.BatchUpdateBlobsRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getBatchUpdateBlobsMethod(), getCallOptions(), request);
    }

    public build.bazel.remote.execution.v2.BatchReadBlobsResponse batchReadBlobs(build.bazel.remote.execution.v2.BatchReadBlobsRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getBatchReadBlobsMethod(), getCallOptions(), request);
    }

    /**
     * Returns an iterator whose hasNext and next block while waiting for the next streamed
     * GetTreeResponse. Errors from the server surface while iterating.
     */
    public java.util.Iterator<build.bazel.remote.execution.v2.GetTreeResponse> getTree(
        build.bazel.remote.execution.v2.GetTreeRequest request) {
      return io.grpc.stub.ClientCalls.blockingServerStreamingCall(
          getChannel(), getGetTreeMethod(), getCallOptions(), request);
    }

    public build.bazel.remote.execution.v2.SplitBlobResponse splitBlob(build.bazel.remote.execution.v2.SplitBlobRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getSplitBlobMethod(), getCallOptions(), request);
    }

    public build.bazel.remote.execution.v2.SpliceBlobResponse spliceBlob(build.bazel.remote.execution.v2.SpliceBlobRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getSpliceBlobMethod(), getCallOptions(), request);
    }
  }

  /**
   * A stub to allow clients to do ListenableFuture-style rpc calls to service ContentAddressableStorage.
   */
  public static final class ContentAddressableStorageFutureStub
      extends io.grpc.stub.AbstractFutureStub<ContentAddressableStorageFutureStub> {
    /**
     * Private: created only through newFutureStub's factory or through build.
     */
    private ContentAddressableStorageFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected ContentAddressableStorageFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new ContentAddressableStorageFutureStub(channel, callOptions);
    }

    /**
     * Returns a ListenableFuture that completes with the response or fails with the call's error.
     * The call has already started by the time the future is returned.
     */
    public com.google.common.util.concurrent.ListenableFuture<build.bazel.remote.execution.v2.FindMissingBlobsResponse> findMissingBlobs(
        build.bazel.remote.execution.v2.FindMissingBlobsRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getFindMissingBlobsMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<build.bazel.remote.execution.v2.BatchUpdateBlobsResponse> batchUpdateBlobs(
        build.bazel.remote.execution.v2.BatchUpdateBlobsRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getBatchUpdateBlobsMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<build.bazel.remote.execution.v2.BatchReadBlobsResponse> batchReadBlobs(
        build.bazel.remote.execution.v2.BatchReadBlobsRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getBatchReadBlobsMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<build.bazel.remote.execution.v2.SplitBlobResponse> splitBlob(
        build.bazel.remote.execution.v2.SplitBlobRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getSplitBlobMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<build.bazel.remote.execution.v2.SpliceBlobResponse> spliceBlob(
        build.bazel.remote.execution.v2.SpliceBlobRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getSpliceBlobMethod(), getCallOptions()), request);
    }
  }

  /**
   * Dispatch ids for MethodHandlers. Each id must be unique and must be paired in bindService with
   * the descriptor of the same method, as id 3 is with getGetTreeMethod, so that the casts in
   * invoke see the right message types.
   */
  private static final int METHODID_FIND_MISSING_BLOBS = 0;
  private static final int METHODID_BATCH_UPDATE_BLOBS = 1;
  private static final int METHODID_BATCH_READ_BLOBS = 2;
  private static final int METHODID_GET_TREE = 3;
  private static final int METHODID_SPLIT_BLOB = 4;
  /**
   * Highest id; invoke's switch has one case for each of ids 0 through 5.
   */
  private static final int METHODID_SPLICE_BLOB = 5;

  /**
   * One class serves every call shape by implementing all four ServerCalls handler interfaces.
   * bindService creates one instance per method and fixes its id.
   */
  private static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * The service object that every dispatched call is forwarded to; one such reference is held
     * per bound method.
     */
    private final AsyncService serviceImpl;
    /**
     * Selects which AsyncService method invoke forwards to. It is set once at bind time and never
     * changes.
     */
    private final int methodId;

    MethodHandlers(AsyncService serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    /**
     * Entry point for both unary and server-streaming calls, since both receive one request and
     * one response observer.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // Switches on the id fixed at bind time. The unchecked casts hold because bindService pairs
      // each id with the descriptor whose marshaller produces that request type.
      switch (methodId) {
        case METHODID_FIND_MISSING_BLOBS:
          serviceImpl.findMissingBlobs((build.bazel.remote.execution.v2.FindMissingBlobsRequest) request,
              (io.grpc.stub.StreamObserver<build.bazel.remote.execution.v2.FindMissingBlobsResponse>) responseObserver);
          break;
        case METHODID_BATCH_UPDATE_BLOBS:
          serviceImpl.batchUpdateBlobs((build.bazel.remote.execution.v2.BatchUpdateBlobsRequest) request,
              (io.grpc.stub.StreamObserver<build.bazel.remote.execution.v2.BatchUpdateBlobsResponse>) responseObserver);
          break;
        case METHODID_BATCH_READ_BLOBS:
          serviceImpl.batchReadBlobs((build.bazel.remote.execution.v2.BatchReadBlobsRequest) request,
              (io.grpc.stub.StreamObserver<build.bazel.remote.execution.v2.BatchReadBlobsResponse>) responseObserver);
          break;
        // GetTree is dispatched through this same method; the implementation may call
        // responseObserver.onNext several times.
        case METHODID_GET_TREE:
          serviceImpl.getTree((build.bazel.remote.execution.v2.GetTreeRequest) request,
              (io.grpc.stub.StreamObserver<build.bazel.remote.execution.v2.GetTreeResponse>) responseObserver);
          break;
        case METHODID_SPLIT_BLOB:
          serviceImpl.splitBlob((build.bazel.remote.execution.v2.SplitBlobRequest) request,
              (io.grpc.stub.StreamObserver<build.bazel.remote.execution.v2.SplitBlobResponse>) responseObserver);
          break;
        case METHODID_SPLICE_BLOB:
          serviceImpl.spliceBlob((build.bazel.remote.execution.v2.SpliceBlobRequest) request,
              (io.grpc.stub.StreamObserver<build.bazel.remote.execution.v2.SpliceBlobResponse>) responseObserver);
          break;
        // An id outside 0 to 5 cannot come from bindService, so reaching this branch means a
        // handler was wired with a wrong id.
        default:
          throw new AssertionError();
      }
    }

    /**
     * Entry point for client-streaming and bidi-streaming calls. No call of those kinds is bound
     * in bindService, so any call that reached it would land in the default branch and throw.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Builds the server-side definition. Each addMethod pairs a descriptor with a handler of
   * matching shape: asyncServerStreamingCall only for GetTree and asyncUnaryCall for the other
   * five.
   */
  public static final io.grpc.ServerServiceDefinition bindService(AsyncService service) {
    // Starts from getServiceDescriptor, so the methods added here must be exactly the six listed
    // there; ServerServiceDefinition's builder rejects a missing or extra method when build is
    // called.
    return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
        .addMethod(
          getFindMissingBlobsMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              build.bazel.remote.execution.v2.FindMissingBlobsRequest,
              build.bazel.remote.execution.v2.FindMissingBlobsResponse>(
                service, METHODID_FIND_MISSING_BLOBS)))
        .addMethod(
          getBatchUpdateBlobsMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              build.bazel.remote.execution.v2.BatchUpdateBlobsRequest,
              build.bazel.remote.execution.v2.BatchUpdateBlobsResponse>(
                service, METHODID_BATCH_UPDATE_BLOBS)))
        .addMethod(
          getBatchReadBlobsMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              build.bazel.remote.execution.v2.BatchReadBlobsRequest,
              build.bazel.remote.execution.v2.BatchReadBlobsResponse>(
                service, METHODID_BATCH_READ_BLOBS)))
        .addMethod(
          getGetTreeMethod(),
          io.grpc.stub.ServerCalls.asyncServerStreamingCall(
            new MethodHandlers<
              build.bazel.remote.execution.v2.GetTreeRequest,
              build.bazel.remote.execution.v2.GetTreeResponse>(
                service, METHODID_GET_TREE)))
        .addMethod(
          getSplitBlobMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              build.bazel.remote.execution.v2.SplitBlobRequest,
              build.bazel.remote.execution.v2.SplitBlobResponse>(
                service, METHODID_SPLIT_BLOB)))
        .addMethod(
          getSpliceBlobMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              build.bazel.remote.execution.v2.SpliceBlobRequest,
              build.bazel.remote.execution.v2.SpliceBlobResponse>(
                service, METHODID_SPLICE_BLOB)))
        .build();
  }

  /**
   * Supplies the protobuf file and service descriptors for this service. Both subclasses attach it
   * as a schema descriptor so the gRPC descriptors can be traced back to the proto definition.
   */
  private static abstract class ContentAddressableStorageBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoFileDescriptorSupplier, io.grpc.protobuf.ProtoServiceDescriptorSupplier {
    ContentAddressableStorageBaseDescriptorSupplier() {}

    @java.lang.Override
    public com.google.protobuf.Descriptors.FileDescriptor getFileDescriptor() {
      // The schema comes from the file descriptor held by RemoteExecutionProto.
      return build.bazel.remote.execution.v2.RemoteExecutionProto.getDescriptor();
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.ServiceDescriptor getServiceDescriptor() {
      // Looks the service up by its short name within that file; findServiceByName returns null
      // when the file declares no service of that name.
      return getFileDescriptor().findServiceByName("ContentAddressableStorage");
    }
  }

  /**
   * Attached as the schema of the whole ServiceDescriptor in getServiceDescriptor; it adds nothing
   * to the base class.
   */
  private static final class ContentAddressableStorageFileDescriptorSupplier
      extends ContentAddressableStorageBaseDescriptorSupplier {
    ContentAddressableStorageFileDescriptorSupplier() {}
  }

  /**
   * A per-method supplier attached to each MethodDescriptor, so the matching protobuf method
   * definition can be found from the gRPC descriptor.
   */
  private static final class ContentAddressableStorageMethodDescriptorSupplier
      extends ContentAddressableStorageBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoMethodDescriptorSupplier {
    /**
     * Short method name such as "GetTree", not the full path with the service prefix.
     */
    private final java.lang.String methodName;

    ContentAddressableStorageMethodDescriptorSupplier(java.lang.String methodName) {
      this.methodName = methodName;
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.MethodDescriptor getMethodDescriptor() {
      // Resolves the name on every call rather than caching the result, and gives null if the
      // service has no method of that name.
      return getServiceDescriptor().findMethodByName(methodName);
    }
  }

  /**
   * Cached service descriptor, published once through the same locked double check used for the
   * method descriptors.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  /**
   * Returns the one ServiceDescriptor naming all six methods. bindService relies on it to check
   * that its method set is complete.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    // Reads the volatile field once into a local, so the common path costs a single volatile read.
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (ContentAddressableStorageGrpc.class) {
        // Reads again under the lock in case another thread published the descriptor while this
        // one waited.
        result = serviceDescriptor;
        if (result == null) {
          // Building it calls the six method getters while the class lock is held. Those getters
          // take the same lock again, which works because Java intrinsic locks are reentrant.
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .setSchemaDescriptor(new ContentAddressableStorageFileDescriptorSupplier())
              .addMethod(getFindMissingBlobsMethod())
              .addMethod(getBatchUpdateBlobsMethod())
              .addMethod(getBatchReadBlobsMethod())
              .addMethod(getGetTreeMethod())
              .addMethod(getSplitBlobMethod())
              .addMethod(getSpliceBlobMethod())
              .build();
        }
      }
    }
    // Never null: it is either the cached descriptor or the one just built and stored.
    return result;
  }
}
