package com.google.devtools.testing.v1

import com.google.devtools.testing.v1.DirectAccessServiceGrpc.getServiceDescriptor
import com.google.protobuf.Empty
import io.grpc.CallOptions
import io.grpc.CallOptions.DEFAULT
import io.grpc.Channel
import io.grpc.Metadata
import io.grpc.MethodDescriptor
import io.grpc.ServerServiceDefinition
import io.grpc.ServerServiceDefinition.builder
import io.grpc.ServiceDescriptor
import io.grpc.Status
import io.grpc.Status.UNIMPLEMENTED
import io.grpc.StatusException
import io.grpc.kotlin.AbstractCoroutineServerImpl
import io.grpc.kotlin.AbstractCoroutineStub
import io.grpc.kotlin.ClientCalls.bidiStreamingRpc
import io.grpc.kotlin.ClientCalls.unaryRpc
import io.grpc.kotlin.ServerCalls.bidiStreamingServerMethodDefinition
import io.grpc.kotlin.ServerCalls.unaryServerMethodDefinition
import io.grpc.kotlin.StubFor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.Flow

/**
 * Holder for Kotlin coroutine-based client and server APIs for google.devtools.testing.v1.DirectAccessService.
 */
object DirectAccessServiceGrpcKt {
  /**
   * Fully qualified service name. Routing does not read it: the wire path comes from the
   * descriptors in DirectAccessServiceGrpc. Editing this constant alone changes no behaviour, but
   * it will then disagree with the names in the UNIMPLEMENTED messages below.
   */
  const val SERVICE_NAME: String = "google.devtools.testing.v1.DirectAccessService"

  @JvmStatic
  val serviceDescriptor: ServiceDescriptor
    get() = DirectAccessServiceGrpc.getServiceDescriptor()

  val createDeviceSessionMethod: MethodDescriptor<CreateDeviceSessionRequest, DeviceSession>
    /**
     * The annotation sits on the getter, not the property, so Java sees a static
     * getCreateDeviceSessionMethod(). The descriptor itself is owned by DirectAccessServiceGrpc.
     */
    @JvmStatic
    get() = DirectAccessServiceGrpc.getCreateDeviceSessionMethod()

  val listDeviceSessionsMethod: MethodDescriptor<ListDeviceSessionsRequest, ListDeviceSessionsResponse>
    /**
     * Static getter for Java callers. The descriptor pairs ListDeviceSessionsRequest with its
     * response type for one unary call.
     */
    @JvmStatic
    get() = DirectAccessServiceGrpc.getListDeviceSessionsMethod()

  val getDeviceSessionMethod: MethodDescriptor<GetDeviceSessionRequest, DeviceSession>
    /**
     * Static getter for Java callers, delegating to the descriptor that the server binding also
     * uses.
     */
    @JvmStatic
    get() = DirectAccessServiceGrpc.getGetDeviceSessionMethod()

  val cancelDeviceSessionMethod: MethodDescriptor<CancelDeviceSessionRequest, Empty>
    /**
     * This unary call returns Empty, so success carries no data.
     */
    @JvmStatic
    get() = DirectAccessServiceGrpc.getCancelDeviceSessionMethod()

  val extendDeviceSessionMethod: MethodDescriptor<ExtendDeviceSessionRequest, DeviceSession>
    /**
     * This descriptor stays exposed even though the client and server methods for
     * ExtendDeviceSession are deprecated.
     */
    @JvmStatic
    get() = DirectAccessServiceGrpc.getExtendDeviceSessionMethod()

  val updateDeviceSessionMethod: MethodDescriptor<UpdateDeviceSessionRequest, DeviceSession>
    /**
     * Static getter for Java callers, delegating to the descriptor that the server binding also
     * uses.
     */
    @JvmStatic
    get() = DirectAccessServiceGrpc.getUpdateDeviceSessionMethod()

  val adbConnectMethod: MethodDescriptor<AdbMessage, DeviceMessage>
    /**
     * AdbConnect is the only bidirectional streaming method here. Its descriptor must be paired
     * with the streaming call helpers, not the unary ones, on both the client and the server.
     */
    @JvmStatic
    get() = DirectAccessServiceGrpc.getAdbConnectMethod()

  /**
   * A stub for issuing RPCs to a(n) google.devtools.testing.v1.DirectAccessService service as suspending coroutines.
   */
  @StubFor(DirectAccessServiceGrpc::class)
  class DirectAccessServiceCoroutineStub @JvmOverloads constructor(
    channel: Channel,
    callOptions: CallOptions = DEFAULT
  ) : AbstractCoroutineStub<DirectAccessServiceCoroutineStub>(channel, callOptions) {
    // The inherited withXxx helpers call this (for example, for a deadline or an interceptor).
    // They create a copy of the stub with new call options, leaving this instance unchanged. It
    // must return the same stub type so those helpers keep their concrete type.
    override fun build(channel: Channel, callOptions: CallOptions): DirectAccessServiceCoroutineStub =
        DirectAccessServiceCoroutineStub(channel, callOptions)

    /**
     * Executes this RPC and returns the response message, suspending until the RPC completes
     * with [`Status.OK`][Status].  If the RPC completes with another status, a corresponding
     * [StatusException] is thrown.  If this coroutine is cancelled, the RPC is also cancelled
     * with the corresponding exception as a cause.
     *
     * @param request The request message to send to the server.
     *
     * @param headers Metadata to attach to the request.  Most users will not need this.
     *
     * @return The single response from the server.
     */
    suspend fun createDeviceSession(request: CreateDeviceSessionRequest, headers: Metadata = Metadata()):
        DeviceSession = unaryRpc(
      channel,
      DirectAccessServiceGrpc.getCreateDeviceSessionMethod(),
      request,
      callOptions,
      headers
    )
    /**
     * Executes this RPC and returns the response message, suspending until the RPC completes
     * with [`Status.OK`][Status].  If the RPC completes with another status, a corresponding
     * [StatusException] is thrown.  If this coroutine is cancelled, the RPC is also cancelled
     * with the corresponding exception as a cause.
     *
     * @param request The request message to send to the server.
     *
     * @param headers Metadata to attach to the request.  Most users will not need this.
     *
     * @return The single response from the server.
     */
    suspend fun listDeviceSessions(request: ListDeviceSessionsRequest, headers: Metadata = Metadata()):
        ListDeviceSessionsResponse = unaryRpc(
      channel,
      DirectAccessServiceGrpc.getListDeviceSessionsMethod(),
      request,
      callOptions,
      headers
    )
    /**
     * Executes this RPC and returns the response message, suspending until the RPC completes
     * with [`Status.OK`][Status].  If the RPC completes with another status, a corresponding
     * [StatusException] is thrown.  If this coroutine is cancelled, the RPC is also cancelled
     * with the corresponding exception as a cause.
     *
     * @param request The request message to send to the server.
     *
     * @param headers Metadata to attach to the request.  Most users will not need this.
     *
     * @return The single response from the server.
     */
    suspend fun getDeviceSession(request: GetDeviceSessionRequest, headers: Metadata = Metadata()):
        DeviceSession = unaryRpc(
      channel,
      DirectAccessServiceGrpc.getGetDeviceSessionMethod(),
      request,
      callOptions,
      headers
    )
    /**
     * Executes this RPC and returns the response message, suspending until the RPC completes
     * with [`Status.OK`][Status].  If the RPC completes with another status, a corresponding
     * [StatusException] is thrown.  If this coroutine is cancelled, the RPC is also cancelled
     * with the corresponding exception as a cause.
     *
     * @param request The request message to send to the server.
     *
     * @param headers Metadata to attach to the request.  Most users will not need this.
     *
     * @return The single response from the server.
     */
    suspend fun cancelDeviceSession(request: CancelDeviceSessionRequest, headers: Metadata = Metadata()):
        Empty = unaryRpc(
      channel,
      DirectAccessServiceGrpc.getCancelDeviceSessionMethod(),
      request,
      callOptions,
      headers
    )
    /**
     * Executes this RPC and returns the response message, suspending until the RPC completes
     * with [`Status.OK`][Status].  If the RPC completes with another status, a corresponding
     * [StatusException] is thrown.  If this coroutine is cancelled, the RPC is also cancelled
     * with the corresponding exception as a cause.
     *
     * @param request The request message to send to the server.
     *
     * @param headers Metadata to attach to the request.  Most users will not need this.
     *
     * @return The single response from the server.
     */
    @Deprecated("The underlying service method is marked deprecated.")
    suspend fun extendDeviceSession(request: ExtendDeviceSessionRequest, headers: Metadata = Metadata()):
        DeviceSession = unaryRpc(
      channel,
      DirectAccessServiceGrpc.getExtendDeviceSessionMethod(),
      request,
      callOptions,
      headers
    )
    /**
     * Executes this RPC and returns the response message, suspending until the RPC completes
     * with [`Status.OK`][Status].  If the RPC completes with another status, a corresponding
     * [StatusException] is thrown.  If this coroutine is cancelled, the RPC is also cancelled
     * with the corresponding exception as a cause.
     *
     * @param request The request message to send to the server.
     *
     * @param headers Metadata to attach to the request.  Most users will not need this.
     *
     * @return The single response from the server.
     */
    suspend fun updateDeviceSession(request: UpdateDeviceSessionRequest, headers: Metadata = Metadata()):
        DeviceSession = unaryRpc(
      channel,
      DirectAccessServiceGrpc.getUpdateDeviceSessionMethod(),
      request,
      callOptions,
      headers
    )
    /**
     * Returns a [Flow] that, when collected, executes this RPC and emits responses from the
     * server as they arrive.  That flow finishes normally if the server closes its response with
     * [`Status.OK`][Status], and fails by throwing a [StatusException] otherwise.  If
     * collecting the flow downstream fails exceptionally (including via cancellation), the RPC
     * is cancelled with that exception as a cause.
     *
     * The [Flow] of requests is collected once each time the [Flow] of responses is
     * collected. If collection of the [Flow] of responses completes normally or
     * exceptionally before collection of `requests` completes, the collection of
     * `requests` is cancelled.  If the collection of `requests` completes
     * exceptionally for any other reason, then the collection of the [Flow] of responses
     * completes exceptionally for the same reason and the RPC is cancelled with that reason.
     *
     * @param requests A [Flow] of request messages.
     *
     * @param headers Metadata to attach to the request.  Most users will not need this.
     *
     * @return A flow that, when collected, emits the responses from the server.
     */
    fun adbConnect(requests: Flow<AdbMessage>, headers: Metadata = Metadata()): Flow<DeviceMessage> =
        bidiStreamingRpc(
      channel,
      DirectAccessServiceGrpc.getAdbConnectMethod(),
      requests,
      callOptions,
      headers
    )
  }

  /**
   * Skeletal implementation of the google.devtools.testing.v1.DirectAccessService service based on Kotlin coroutines.
   */
  abstract class DirectAccessServiceCoroutineImplBase(
    coroutineContext: CoroutineContext = EmptyCoroutineContext
  ) : AbstractCoroutineServerImpl(coroutineContext) {
    /**
     * Returns the response to an RPC for google.devtools.testing.v1.DirectAccessService.CreateDeviceSession.
     *
     * If this method fails with a [StatusException], the RPC will fail with the corresponding
     * [Status].  If this method fails with a [java.util.concurrent.CancellationException],
     * the RPC will fail
     * with status `Status.CANCELLED`.  If this method fails for any other reason, the RPC will
     * fail with `Status.UNKNOWN` with the exception as a cause.
     *
     * @param request The request from the client.
     */
    open suspend fun createDeviceSession(request: CreateDeviceSessionRequest):
        DeviceSession = throw
        /**
         * The default answer is a StatusException, so the client receives UNIMPLEMENTED rather
         * than UNKNOWN. An override replaces this throw. Any other exception type thrown from an
         * override would surface as UNKNOWN.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method google.devtools.testing.v1.DirectAccessService.CreateDeviceSession is unimplemented"))

    /**
     * Returns the response to an RPC for google.devtools.testing.v1.DirectAccessService.ListDeviceSessions.
     *
     * If this method fails with a [StatusException], the RPC will fail with the corresponding
     * [Status].  If this method fails with a [java.util.concurrent.CancellationException],
     * the RPC will fail
     * with status `Status.CANCELLED`.  If this method fails for any other reason, the RPC will
     * fail with `Status.UNKNOWN` with the exception as a cause.
     *
     * @param request The request from the client.
     */
    open suspend fun listDeviceSessions(request: ListDeviceSessionsRequest):
        ListDeviceSessionsResponse = throw
        /**
         * The description names the full RPC path, so a client can tell which method has no
         * server-side implementation.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method google.devtools.testing.v1.DirectAccessService.ListDeviceSessions is unimplemented"))

    /**
     * Returns the response to an RPC for google.devtools.testing.v1.DirectAccessService.GetDeviceSession.
     *
     * If this method fails with a [StatusException], the RPC will fail with the corresponding
     * [Status].  If this method fails with a [java.util.concurrent.CancellationException],
     * the RPC will fail
     * with status `Status.CANCELLED`.  If this method fails for any other reason, the RPC will
     * fail with `Status.UNKNOWN` with the exception as a cause.
     *
     * @param request The request from the client.
     */
    open suspend fun getDeviceSession(request: GetDeviceSessionRequest): DeviceSession =
        throw
        /**
         * Same default as the other unary methods: the server reports UNIMPLEMENTED until a
         * subclass overrides this.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method google.devtools.testing.v1.DirectAccessService.GetDeviceSession is unimplemented"))

    /**
     * Returns the response to an RPC for google.devtools.testing.v1.DirectAccessService.CancelDeviceSession.
     *
     * If this method fails with a [StatusException], the RPC will fail with the corresponding
     * [Status].  If this method fails with a [java.util.concurrent.CancellationException],
     * the RPC will fail
     * with status `Status.CANCELLED`.  If this method fails for any other reason, the RPC will
     * fail with `Status.UNKNOWN` with the exception as a cause.
     *
     * @param request The request from the client.
     */
    open suspend fun cancelDeviceSession(request: CancelDeviceSessionRequest): Empty = throw
        /**
         * The response type is Empty, so an override only needs to return Empty's default instance
         * on success. Failures must be signalled by throwing.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method google.devtools.testing.v1.DirectAccessService.CancelDeviceSession is unimplemented"))

    /**
     * Returns the response to an RPC for google.devtools.testing.v1.DirectAccessService.ExtendDeviceSession.
     *
     * If this method fails with a [StatusException], the RPC will fail with the corresponding
     * [Status].  If this method fails with a [java.util.concurrent.CancellationException],
     * the RPC will fail
     * with status `Status.CANCELLED`.  If this method fails for any other reason, the RPC will
     * fail with `Status.UNKNOWN` with the exception as a cause.
     *
     * @param request The request from the client.
     */
    @Deprecated("The underlying service method is marked deprecated.")
    open suspend fun extendDeviceSession(request: ExtendDeviceSessionRequest): DeviceSession =
        throw
        /**
         * Although marked deprecated, this method is still bound in bindService. Clients that call
         * ExtendDeviceSession reach this handler, and get UNIMPLEMENTED unless a subclass
         * overrides it.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method google.devtools.testing.v1.DirectAccessService.ExtendDeviceSession is unimplemented"))

    /**
     * Returns the response to an RPC for google.devtools.testing.v1.DirectAccessService.UpdateDeviceSession.
     *
     * If this method fails with a [StatusException], the RPC will fail with the corresponding
     * [Status].  If this method fails with a [java.util.concurrent.CancellationException],
     * the RPC will fail
     * with status `Status.CANCELLED`.  If this method fails for any other reason, the RPC will
     * fail with `Status.UNKNOWN` with the exception as a cause.
     *
     * @param request The request from the client.
     */
    open suspend fun updateDeviceSession(request: UpdateDeviceSessionRequest): DeviceSession =
        throw
        /**
         * Same default as the other unary methods: the server reports UNIMPLEMENTED until a
         * subclass overrides this.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method google.devtools.testing.v1.DirectAccessService.UpdateDeviceSession is unimplemented"))

    /**
     * Returns a [Flow] of responses to an RPC for google.devtools.testing.v1.DirectAccessService.AdbConnect.
     *
     * If creating or collecting the returned flow fails with a [StatusException], the RPC
     * will fail with the corresponding [Status].  If it fails with a
     * [java.util.concurrent.CancellationException], the RPC will fail with status `Status.CANCELLED`.  If creating
     * or collecting the returned flow fails for any other reason, the RPC will fail with
     * `Status.UNKNOWN` with the exception as a cause.
     *
     * If this method fails with a [StatusException], the RPC will fail
     * with the corresponding [Status]. If this method fails with a
     * [java.util.concurrent.CancellationException], the RPC will fail
     * with status `Status.CANCELLED`.  If this method fails for any other reason,
     * the RPC will fail with `Status.UNKNOWN` with the exception as a cause.
     *
     * @param requests A [Flow] of requests from the client.  This flow can be
     *        collected only once and throws [java.lang.IllegalStateException] on attempts to
     * collect
     *        it more than once.
     */
    open fun adbConnect(requests: Flow<AdbMessage>): Flow<DeviceMessage> = throw
        /**
         * This function is not suspending, so the exception is thrown when the server asks for the
         * response flow, before any request is collected. The client then sees UNIMPLEMENTED
         * without a single response, and the request flow stays uncollected.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method google.devtools.testing.v1.DirectAccessService.AdbConnect is unimplemented"))

    /**
     * Every method of the service descriptor is registered here exactly once. The gRPC builder
     * rejects a second registration of the same method name, and it fails at build() if any method
     * in the descriptor has no handler. Adding an RPC means adding it both here and in the
     * descriptor. The method references bind whichever override a subclass supplies, so any method
     * left unoverridden still answers with UNIMPLEMENTED. Each handler runs in the coroutine
     * context passed to the constructor. This function is final so subclasses cannot drop or
     * reroute a method.
     */
    final override fun bindService(): ServerServiceDefinition = builder(getServiceDescriptor())
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DirectAccessServiceGrpc.getCreateDeviceSessionMethod(),
      implementation = ::createDeviceSession
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DirectAccessServiceGrpc.getListDeviceSessionsMethod(),
      implementation = ::listDeviceSessions
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DirectAccessServiceGrpc.getGetDeviceSessionMethod(),
      implementation = ::getDeviceSession
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DirectAccessServiceGrpc.getCancelDeviceSessionMethod(),
      implementation = ::cancelDeviceSession
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DirectAccessServiceGrpc.getExtendDeviceSessionMethod(),
      implementation = ::extendDeviceSession
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DirectAccessServiceGrpc.getUpdateDeviceSessionMethod(),
      implementation = ::updateDeviceSession
    ))
      .addMethod(bidiStreamingServerMethodDefinition(
      context = this.context,
      descriptor = DirectAccessServiceGrpc.getAdbConnectMethod(),
      implementation = ::adbConnect
    )).build()
  }
}
