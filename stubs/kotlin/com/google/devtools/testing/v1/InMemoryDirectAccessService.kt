/*
 * Handlers share one insertion-ordered session map that is locked on each use: an unknown name
 * gives NOT_FOUND, and storing a session replaces the one of the same name. New sessions are named
 * from the map's size, so the first is "sessions/1", and a cancelled session stays listed as
 * CANCELLED.
 */
package com.google.devtools.testing.v1

import com.google.devtools.testing.v1.AdbMessage.ContentsCase
import com.google.devtools.testing.v1.DeviceSession.SessionState
import com.google.protobuf.Empty
import com.google.protobuf.util.Durations
import io.grpc.Status
import io.grpc.StatusException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Stand-in for the remote device service behind DirectAccessService, which can't be had here.
 * Keeps device sessions in memory (create, list, get, cancel, extend and update change them) and
 * answers an AdbConnect stream message by message: an `open` of an active session gets status
 * "OKAY", then each ADB data message is answered by the device with the same bytes (a loopback
 * device).
 */
class InMemoryDirectAccessService :
  DirectAccessServiceGrpcKt.DirectAccessServiceCoroutineImplBase() {
  private val sessions = LinkedHashMap<String, DeviceSession>()

  override suspend fun createDeviceSession(request: CreateDeviceSessionRequest): DeviceSession =
    synchronized(sessions) {
      store(request.deviceSession.toBuilder()
        .setName("sessions/${sessions.size + 1}")
        .setState(SessionState.ACTIVE)
        .build())
    }

  override suspend fun listDeviceSessions(request: ListDeviceSessionsRequest) =
    synchronized(sessions) {
      ListDeviceSessionsResponse.newBuilder().addAllDeviceSessions(sessions.values).build()
    }

  override suspend fun getDeviceSession(request: GetDeviceSessionRequest) = find(request.name)

  override suspend fun cancelDeviceSession(request: CancelDeviceSessionRequest): Empty {
    store(find(request.name).toBuilder().setState(SessionState.CANCELLED).build())
    return Empty.getDefaultInstance()
  }

  @Deprecated("The service marks ExtendDeviceSession deprecated")
  override suspend fun extendDeviceSession(request: ExtendDeviceSessionRequest): DeviceSession {
    val session = find(request.name)
    return store(session.toBuilder().setTtl(Durations.add(session.ttl, request.ttl)).build())
  }

  override suspend fun updateDeviceSession(request: UpdateDeviceSessionRequest) =
    store(find(request.deviceSession.name).toBuilder()
      .setDisplayName(request.deviceSession.displayName)
      .build())

  override fun adbConnect(requests: Flow<AdbMessage>): Flow<DeviceMessage> = flow {
    var opened = false
    requests.collect { message ->
      when (message.contentsCase) {
        ContentsCase.OPEN -> {
          if (find(message.open).state != SessionState.ACTIVE) {
            throw failure(Status.FAILED_PRECONDITION, "${message.open} is not active")
          }
          opened = true
          emit(DeviceMessage.newBuilder().setStatus("OKAY").build())
        }
        ContentsCase.DATA -> {
          if (!opened) throw failure(Status.FAILED_PRECONDITION, "no session opened")
          emit(DeviceMessage.newBuilder().setData(message.data).build())
        }
        else -> throw failure(Status.INVALID_ARGUMENT, "empty message")
      }
    }
  }

  private fun find(name: String): DeviceSession =
    synchronized(sessions) { sessions[name] } ?: throw failure(Status.NOT_FOUND, name)

  private fun store(session: DeviceSession): DeviceSession {
    synchronized(sessions) { sessions[session.name] = session }
    return session
  }

  private fun failure(status: Status, description: String) =
    StatusException(status.withDescription(description))
}
