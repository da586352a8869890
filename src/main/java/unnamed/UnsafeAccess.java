package unnamed;

import java.lang.reflect.Field;
import java.security.AccessController;
import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;

import javax.annotation.CheckForNull;

import sun.misc.Unsafe;

/**
 * Updates FutureState and WaiterNode fields through Unsafe, using offsets resolved once when the
 * class is initialised.
 */
public final class UnsafeAccess extends FieldUpdater {
  public static final Unsafe UNSAFE;
  public static final long stateNextOffset;
  public static final long stateOffset;
  public static final long stateWaiterOffset;
  public static final long threadOffset;
  public static final long waiterNextOffset;

  /**
   * The token is ignored, and null is passed to the superclass.
   */
  public UnsafeAccess(FutureState.Token token) {
    super((FutureState.Token)null);
  }

  @Override
  public final StateNode swapState(final FutureState future, final StateNode update) {
    StateNode current;
    do {
      current = FutureState.getState(future);
      if (update == current) {
        return current;
      }
    } while(!this.casState(future, current, update));
    return current;
  }

  @Override
  public final WaiterNode swapWaiter(final FutureState future, final WaiterNode update) {
    WaiterNode current;
    do {
      current = FutureState.getWaiter(future);
      if (update == current) {
        return current;
      }
    } while(!this.casWaiter(future, current, update));
    return current;
  }

  /**
   * A plain, non-volatile store. Other threads are only guaranteed to see it once a later CAS or
   * volatile write publishes the waiter.
   */
  @Override
  public final void putNext(final WaiterNode waiter, @CheckForNull final WaiterNode next) {
    UNSAFE.putObject(waiter, UnsafeAccess.waiterNextOffset, next);
  }

  @Override
  public final void putThread(final WaiterNode waiter, final Thread thread) {
    UNSAFE.putObject(waiter, UnsafeAccess.threadOffset, thread);
  }

  @Override
  public final boolean casState(final FutureState future, @CheckForNull final StateNode expect, final StateNode update) {
    return UNSAFE.compareAndSwapObject(future, UnsafeAccess.stateOffset, expect, update);
  }

  @Override
  public final boolean casObject(final FutureState future, @CheckForNull final Object expect, final Object update) {
    return UNSAFE.compareAndSwapObject(future, UnsafeAccess.stateWaiterOffset, expect, update);
  }

  @Override
  public final boolean casWaiter(final FutureState future, @CheckForNull final WaiterNode expect, @CheckForNull final WaiterNode update) {
    return UNSAFE.compareAndSwapObject(future, UnsafeAccess.stateNextOffset, expect, update);
  }

  static {
    // Unsafe.getUnsafe throws SecurityException for classes outside the boot class path. The
    // fallback scans Unsafe's declared fields for an instance.
    Unsafe unsafe;
    try {
      unsafe = Unsafe.getUnsafe();
    } catch (SecurityException ex) {
      try {
        unsafe = (Unsafe) AccessController.doPrivileged(new PrivilegedExceptionAction<Unsafe>() {
          @Override
          public Unsafe run() throws Exception {
            return getUnsafe();
          }

          private Unsafe getUnsafe() throws Exception {
            Field[] fields = Unsafe.class.getDeclaredFields();
            for (Field field : fields) {
              field.setAccessible(true);
              Object object = field.get(null);
              if (Unsafe.class.isInstance(object)) {
                return Unsafe.class.cast(object);
              }
            }
            throw new NoSuchFieldError("the Unsafe");
          }
        });
      } catch (PrivilegedActionException exception) {
        throw new RuntimeException("Could not initialize intrinsics", exception.getCause());
      }
    }
    // Offsets are found by field name, so renaming value, state, waiter, thread or next in those
    // classes makes class initialisation fail.
    try {
      stateNextOffset = unsafe.objectFieldOffset(FutureState.class.getDeclaredField("waiter"));
      stateOffset = unsafe.objectFieldOffset(FutureState.class.getDeclaredField("state"));
      stateWaiterOffset = unsafe.objectFieldOffset(FutureState.class.getDeclaredField("value"));
      threadOffset = unsafe.objectFieldOffset(WaiterNode.class.getDeclaredField("thread"));
      waiterNextOffset = unsafe.objectFieldOffset(WaiterNode.class.getDeclaredField("next"));
      // UNSAFE is assigned last, so it is set only when every offset resolved.
      UNSAFE = unsafe;
    } catch (NoSuchFieldException e) {

      throw new RuntimeException(e);
    } catch (RuntimeException runtimeException) {

      throw runtimeException;
    }
  }
}
