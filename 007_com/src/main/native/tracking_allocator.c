/*
 * The program's own native library, loaded by JniLoader. The tracking allocator reports the bytes
 * the process holds on the native heap: those in use in the malloc arenas and in mmapped blocks.
 */
#include <malloc.h>
#include <stdint.h>

int64_t bazel_tracking_allocator_allocated_bytes(void) {
  struct mallinfo2 info = mallinfo2();
  return (int64_t) (info.uordblks + info.hblkhd);
}
