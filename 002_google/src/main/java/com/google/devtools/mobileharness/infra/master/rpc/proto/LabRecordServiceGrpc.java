/*
 * Client and server glue for a gRPC service with two unary calls, one fetching a lab record and
 * one fetching a device record. Each call's method descriptor, and the service descriptor that
 * lists both, is built on first use and cached in a volatile static field under double-checked
 * locking on the class monitor. The three stub kinds send requests through the channel with those
 * cached descriptors. On the server side, bindService pairs each descriptor with a MethodHandlers
 * instance keyed by an int id, which routes incoming requests to an AsyncService whose default
 * methods answer UNIMPLEMENTED. Nested supplier classes let tools look up the protobuf schema by
 * service and method name.
 */
package com.google.devtools.mobileharness.infra.master.rpc.proto;

@io.grpc.stub.annotations.GrpcGenerated
public final class LabRecordServiceGrpc {

  /**
   * The private constructor blocks instances, so the class is used only through its static members
   * and nested types.
   */
  private LabRecordServiceGrpc() {}

  /**
   * Prefix of every full method name; for example, generateFullMethodName joins it with
   * "GetLabRecord" as "mobileharness.infra.master.rpc.LabRecordService/GetLabRecord".
   */
  public static final java.lang.String SERVICE_NAME = "mobileharness.infra.master.rpc.LabRecordService";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<com.google.devtools.mobileharness.infra.master.rpc.proto.LabRecordServiceProto.GetLabRecordRequest,
      com.google.devtools.mobileharness.infra.master.rpc.proto.LabRecordServiceProto.GetLabRecordResponse> getGetLabRecordMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "GetLabRecord",
      requestType = com.google.devtools.mobileharness.infra.master.rpc.proto.LabRecordServiceProto.GetLabRecordRequest.class,
      responseType = com.google.devtools.mobileharness.infra.master.rpc.proto.LabRecordServiceProto.GetLabRecordResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.google.devtools.mobileharness.infra.master.rpc.proto.LabRecordServiceProto.GetLabRecordRequest,
      com.google.devtools.mobileharness.infra.master.rpc.proto.LabRecordServiceProto.GetLabRecordResponse> getGetLabRecordMethod() {
    // The local copy means the usual path, once the field is set, does a single volatile read and
    // then returns without taking the lock.
    io.grpc.MethodDescriptor<com.google.devtools.mobileharness.infra.master.rpc.proto.LabRecordServiceProto.GetLabRecordRequest, com.google.devtools.mobileharness.infra.master.rpc.proto.LabRecordServiceProto.GetLabRecordResponse> getGetLabRecordMethod;
    // First check, without the lock, so callers after the first one never block.
    if ((getGetLabRecordMethod = LabRecordServiceGrpc.getGetLabRecordMethod) == null) {
      synchronized (LabRecordServiceGrpc.class) {
        // Second check inside the lock, because another thread may have built and published the
        // descriptor while this one waited for the monitor.
        if ((getGetLabRecordMethod = LabRecordServiceGrpc.getGetLabRecordMethod) == null) {
          // The volatile write happens only after build() returns, so other threads see either
          // null or a fully built descriptor. The marshallers use the messages' default instances
          // to serialize and parse each side's message type.
          LabRecordServiceGrpc.getGetLabRecordMethod = getGetLabRecordMethod =
              io.grpc.MethodDescriptor.<com.google.devtools.mobileharness.infra.master.rpc.proto.LabRecordServiceProto.GetLabRecordRequest, com.google.devtools.mobileharness.infra.master.rpc.proto.LabRecordServiceProto.GetLabRecordResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "GetLabRecord"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.google.devtools.mobileharness.infra.master.rpc.proto.LabRecordServiceProto.GetLabRecordRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.google.devtools.mobileharness.infra.master.rpc.proto.LabRecordServiceProto.GetLabRecordResponse.getDefaultInstance()))
              .setSchemaDescriptor(new LabRecordServiceMethodDescriptorSupplier("GetLabRecord"))
              .build();
        }
      }
    }
    // Returns the local rather than rereading the field, which avoids a second volatile read.
    return getGetLabRecordMethod;
  }

  private static volatile io.grpc.MethodDescriptor<com.google.devtools.mobileharness.infra.master.rpc.proto.LabRecordServiceProto.GetDeviceRecordRequest,
      com.google.devtools.mobileharness.infra.master.rpc.proto.LabRecordServiceProto.GetDeviceRecordResponse> getGetDeviceRecordMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "GetDeviceRecord",
      requestType = com.google.devtools.mobileharness.infra.master.rpc.proto.LabRecordServiceProto.GetDeviceRecordRequest.class,
      responseType = com.google.devtools.mobileharness.infra.master.rpc.proto.LabRecordServiceProto.GetDeviceRecordResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.google.devtools.mobileharness.infra.master.rpc.proto.LabRecordServiceProto.GetDeviceRecordRequest,
      com.google.devtools.mobileharness.infra.master.rpc.proto.LabRecordServiceProto.GetDeviceRecordResponse> getGetDeviceRecordMethod() {
    io.grpc.MethodDescriptor<com.google.devtools.mobileharness.infra.master.rpc.proto.LabRecordServiceProto.GetDeviceRecordRequest, com.google.devtools.mobileharness.infra.master.rpc.proto.LabRecordServiceProto.GetDeviceRecordResponse> getGetDeviceRecordMethod;
    // Same double-checked pattern as the lab-record descriptor. The lock is the shared class
    // monitor, so first-time builds of all lazy descriptors run one after another.
    if ((getGetDeviceRecordMethod = LabRecordServiceGrpc.getGetDeviceRecordMethod) == null) {
      synchronized (LabRecordServiceGrpc.class) {
        if ((getGetDeviceRecordMethod = LabRecordServiceGrpc.getGetDeviceRecordMethod) == null) {
          LabRecordServiceGrpc.getGetDeviceRecordMethod = getGetDeviceRecordMethod =
              io.grpc.MethodDescriptor.<com.google.devtools.mobileharness.infra.master.rpc.proto.LabRecordServiceProto.GetDeviceRecordRequest, com.google.devtools.mobileharness.infra.master.rpc.proto.LabRecordServiceProto.GetDeviceRecordResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "GetDeviceRecord"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.google.devtools.mobileharness.infra.master.rpc.proto.LabRecordServiceProto.GetDeviceRecordRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.google.devtools.mobileharness.infra.master.rpc.proto.LabRecordServiceProto.GetDeviceRecordResponse.getDefaultInstance()))
              .setSchemaDescriptor(new LabRecordServiceMethodDescriptorSupplier("GetDeviceRecord"))
              .build();
        }
      }
    }
    return getGetDeviceRecordMethod;
  }

  /** Creates a new async stub that supports all call types for the service */
  public static LabRecordServiceStub newStub(io.grpc.Channel channel) {
    // AbstractStub.newStub calls this factory with the channel and default CallOptions. Later
    // stubs with changed options come from the stub's own build method, not from here.
    io.grpc.stub.AbstractStub.StubFactory<LabRecordServiceStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<LabRecordServiceStub>() {
        @java.lang.Override
        public LabRecordServiceStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new LabRecordServiceStub(channel, callOptions);
        }
      };
    return LabRecordServiceStub.newStub(factory, channel);
  }

  /** Creates a new blocking-style stub that supports unary and streaming output calls on the service */
  public static LabRecordServiceBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // Same factory pattern as newStub, here producing the blocking stub.
    io.grpc.stub.AbstractStub.StubFactory<LabRecordServiceBlockingStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<LabRecordServiceBlockingStub>() {
        @java.lang.Override
        public LabRecordServiceBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new LabRecordServiceBlockingStub(channel, callOptions);
        }
      };
    return LabRecordServiceBlockingStub.newStub(factory, channel);
  }

  /** Creates a new ListenableFuture-style stub that supports unary calls on the service */
  public static LabRecordServiceFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // Same factory pattern again, producing the stub that returns ListenableFuture results.
    io.grpc.stub.AbstractStub.StubFactory<LabRecordServiceFutureStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<LabRecordServiceFutureStub>() {
        @java.lang.Override
        public LabRecordServiceFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new LabRecordServiceFutureStub(channel, callOptions);
        }
      };
    return LabRecordServiceFutureStub.newStub(factory, channel);
  }

  /**
   * Server implementations override only the calls they support. Any call left at its default gets
   * an UNIMPLEMENTED status on its response observer instead of an exception.
   */
  public interface AsyncService {

    /**
     * <pre>
     * Gets the info of a given lab.
     * </pre>
     */
    default void getLabRecord(com.google.devtools.mobileharness.infra.master.rpc.proto.LabRecordServiceProto.GetLabRecordRequest request,
        io.grpc.stub.StreamObserver<com.google.devtools.mobileharness.infra.master.rpc.proto.LabRecordServiceProto.GetLabRecordResponse> responseObserver) {
      // Passing the method descriptor lets the UNIMPLEMENTED status name the full method that was
      // called.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetLabRecordMethod(), responseObserver);
    }

    /**
     * <pre>
     * Gets the info of a given device.
     * </pre>
     */
    default void getDeviceRecord(com.google.devtools.mobileharness.infra.master.rpc.proto.LabRecordServiceProto.GetDeviceRecordRequest request,
        io.grpc.stub.StreamObserver<com.google.devtools.mobileharness.infra.master.rpc.proto.LabRecordServiceProto.GetDeviceRecordResponse> responseObserver) {
      // Same default as getLabRecord, reporting the device-record method name.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetDeviceRecordMethod(), responseObserver);
    }
  }

  /**
   * Base class for the server implementation of the service LabRecordService.
   */
  public static abstract class LabRecordServiceImplBase
      implements io.grpc.BindableService, AsyncService {

    /**
     * Declared final, so every subclass binds through the static bindService and handlers are
     * wired in one place.
     */
    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      return LabRecordServiceGrpc.bindService(this);
    }
  }

  /**
   * A stub to allow clients to do asynchronous rpc calls to service LabRecordService.
   */
  public static final class LabRecordServiceStub
      extends io.grpc.stub.AbstractAsyncStub<LabRecordServiceStub> {
    private LabRecordServiceStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      // Keeps the channel and options that each call below reads through getChannel and
      // getCallOptions.
      super(channel, callOptions);
    }

    /**
     * AbstractStub's with-methods, such as a deadline or executor change, call build to create a
     * copy that keeps the channel but carries the new options.
     */
    @java.lang.Override
    protected LabRecordServiceStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new LabRecordServiceStub(channel, callOptions);
    }

    /**
     * <pre>
     * Gets the info of a given lab.
     * </pre>
     */
    public void getLabRecord(com.google.devtools.mobileharness.infra.master.rpc.proto.LabRecordServiceProto.GetLabRecordRequest request,
        io.grpc.stub.StreamObserver<com.google.devtools.mobileharness.infra.master.rpc.proto.LabRecordServiceProto.GetLabRecordResponse> responseObserver) {
      // Starts the call and returns at once. The single response, or the failure status, is
      // delivered later to responseObserver.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetLabRecordMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * Gets the info of a given device.
     * </pre>
     */
    public void getDeviceRecord(com.google.devtools.mobileharness.infra.master.rpc.proto.LabRecordServiceProto.GetDeviceRecordRequest request,
        io.grpc.stub.StreamObserver<com.google.devtools.mobileharness.infra.master.rpc.proto.LabRecordServiceProto.GetDeviceRecordResponse> responseObserver) {
      // Same asynchronous pattern as getLabRecord, using the device-record descriptor.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetDeviceRecordMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * A stub to allow clients to do synchronous rpc calls to service LabRecordService.
   */
  public static final class LabRecordServiceBlockingStub
      extends io.grpc.stub.AbstractBlockingStub<LabRecordServiceBlockingStub> {
    private LabRecordServiceBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected LabRecordServiceBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new LabRecordServiceBlockingStub(channel, callOptions);
    }

    /**
     * <pre>
     * Gets the info of a given lab.
     * </pre>
     */
    public com.google.devtools.mobileharness.infra.master.rpc.proto.LabRecordServiceProto.GetLabRecordResponse getLabRecord(com.google.devtools.mobileharness.infra.master.rpc.proto.LabRecordServiceProto.GetLabRecordRequest request) {
      // Blocks the calling thread until the single response arrives. A failed call surfaces as a
      // StatusRuntimeException, not as a return value.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetLabRecordMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * Gets the info of a given device.
     * </pre>
     */
    public com.google.devtools.mobileharness.infra.master.rpc.proto.LabRecordServiceProto.GetDeviceRecordResponse getDeviceRecord(com.google.devtools.mobileharness.infra.master.rpc.proto.LabRecordServiceProto.GetDeviceRecordRequest request) {
      // Same blocking pattern as getLabRecord, using the device-record descriptor.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetDeviceRecordMethod(), getCallOptions(), request);
    }
  }

  /**
   * A stub to allow clients to do ListenableFuture-style rpc calls to service LabRecordService.
   */
  public static final class LabRecordServiceFutureStub
      extends io.grpc.stub.AbstractFutureStub<LabRecordServiceFutureStub> {
    private LabRecordServiceFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected LabRecordServiceFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new LabRecordServiceFutureStub(channel, callOptions);
    }

    /**
     * <pre>
     * Gets the info of a given lab.
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<com.google.devtools.mobileharness.infra.master.rpc.proto.LabRecordServiceProto.GetLabRecordResponse> getLabRecord(
        com.google.devtools.mobileharness.infra.master.rpc.proto.LabRecordServiceProto.GetLabRecordRequest request) {
      // Returns at once with a future. The future completes with the response or fails with the
      // call's status.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetLabRecordMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * Gets the info of a given device.
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<com.google.devtools.mobileharness.infra.master.rpc.proto.LabRecordServiceProto.GetDeviceRecordResponse> getDeviceRecord(
        com.google.devtools.mobileharness.infra.master.rpc.proto.LabRecordServiceProto.GetDeviceRecordRequest request) {
      // Same future pattern as getLabRecord, using the device-record descriptor.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetDeviceRecordMethod(), getCallOptions()), request);
    }
  }

  /**
   * These ids link bindService to the switch in MethodHandlers.invoke. Adding a method needs a new
   * id, a new case and a new addMethod entry, or requests for it reach the default branch.
   */
  private static final int METHODID_GET_LAB_RECORD = 0;
  private static final int METHODID_GET_DEVICE_RECORD = 1;

  /**
   * One handler class implements all four server-call shapes, but bindService wraps each instance
   * with asyncUnaryCall, so only the unary invoke below is reached for these two methods.
   */
  private static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    private final AsyncService serviceImpl;
    private final int methodId;

    MethodHandlers(AsyncService serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // The unchecked casts line up because bindService gives each id the descriptor whose request
      // and response types match the case here. For example, id 0 is registered only with the
      // GetLabRecord descriptor.
      switch (methodId) {
        case METHODID_GET_LAB_RECORD:
          serviceImpl.getLabRecord((com.google.devtools.mobileharness.infra.master.rpc.proto.LabRecordServiceProto.GetLabRecordRequest) request,
              (io.grpc.stub.StreamObserver<com.google.devtools.mobileharness.infra.master.rpc.proto.LabRecordServiceProto.GetLabRecordResponse>) responseObserver);
          break;
        case METHODID_GET_DEVICE_RECORD:
          serviceImpl.getDeviceRecord((com.google.devtools.mobileharness.infra.master.rpc.proto.LabRecordServiceProto.GetDeviceRecordRequest) request,
              (io.grpc.stub.StreamObserver<com.google.devtools.mobileharness.infra.master.rpc.proto.LabRecordServiceProto.GetDeviceRecordResponse>) responseObserver);
          break;
        default:
          // Reached only for an id with no case, which bindService never creates.
          throw new AssertionError();
      }
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // The service has no streaming methods, so this overload has no cases and any call fails
      // with an AssertionError.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Builds the server definition from getServiceDescriptor, which lists the same two methods added
   * here. Each handler carries the implementation and the id its invoke switches on.
   */
  public static final io.grpc.ServerServiceDefinition bindService(AsyncService service) {
    return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
        .addMethod(
          getGetLabRecordMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              com.google.devtools.mobileharness.infra.master.rpc.proto.LabRecordServiceProto.GetLabRecordRequest,
              com.google.devtools.mobileharness.infra.master.rpc.proto.LabRecordServiceProto.GetLabRecordResponse>(
                service, METHODID_GET_LAB_RECORD)))
        .addMethod(
          getGetDeviceRecordMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              com.google.devtools.mobileharness.infra.master.rpc.proto.LabRecordServiceProto.GetDeviceRecordRequest,
              com.google.devtools.mobileharness.infra.master.rpc.proto.LabRecordServiceProto.GetDeviceRecordResponse>(
                service, METHODID_GET_DEVICE_RECORD)))
        .build();
  }

  /**
   * Gives gRPC tools access to the protobuf schema. getServiceDescriptor finds the service by the
   * name "LabRecordService" inside the generated file descriptor, and findServiceByName returns
   * null if no service has that name.
   */
  private static abstract class LabRecordServiceBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoFileDescriptorSupplier, io.grpc.protobuf.ProtoServiceDescriptorSupplier {
    LabRecordServiceBaseDescriptorSupplier() {}

    @java.lang.Override
    public com.google.protobuf.Descriptors.FileDescriptor getFileDescriptor() {
      return com.google.devtools.mobileharness.infra.master.rpc.proto.LabRecordServiceProto.getDescriptor();
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.ServiceDescriptor getServiceDescriptor() {
      return getFileDescriptor().findServiceByName("LabRecordService");
    }
  }

  /**
   * Adds nothing to its base class. It is attached to the service descriptor, where it supplies
   * the file and service schema.
   */
  private static final class LabRecordServiceFileDescriptorSupplier
      extends LabRecordServiceBaseDescriptorSupplier {
    LabRecordServiceFileDescriptorSupplier() {}
  }

  /**
   * Attached to each method descriptor. It stores only the short method name and looks up the
   * protobuf method descriptor on every call.
   */
  private static final class LabRecordServiceMethodDescriptorSupplier
      extends LabRecordServiceBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoMethodDescriptorSupplier {
    private final java.lang.String methodName;

    LabRecordServiceMethodDescriptorSupplier(java.lang.String methodName) {
      // The name must match the proto method exactly, for example "GetDeviceRecord", or
      // findMethodByName returns null.
      this.methodName = methodName;
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.MethodDescriptor getMethodDescriptor() {
      return getServiceDescriptor().findMethodByName(methodName);
    }
  }

  /**
   * Cached service descriptor, set once under the same class lock as the method descriptor fields.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    // Same double-checked pattern as the method descriptors, reading the volatile field into a
    // local first.
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      // Inside this block the method-descriptor getters may take the same class lock again. Java
      // monitors are reentrant, so this does not deadlock.
      synchronized (LabRecordServiceGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          // Both method descriptors use SERVICE_NAME as their prefix, which matches the
          // service-name check gRPC applies to each added method when building a
          // ServiceDescriptor.
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .setSchemaDescriptor(new LabRecordServiceFileDescriptorSupplier())
              .addMethod(getGetLabRecordMethod())
              .addMethod(getGetDeviceRecordMethod())
              .build();
        }
      }
    }
    return result;
  }
}
