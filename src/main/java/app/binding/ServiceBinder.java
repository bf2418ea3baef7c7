package app.binding;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import app.auth.Checks;
import app.auth.InternalServiceConnection;

import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;

import platform.SdkVersions;

import wrappers.ConnectivityUtils;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import javax.annotation.Nullable;

/**
 * A singleton class for binding and unbinding service connections.
 */
public class ServiceBinder {

  /**
   * The singleton instance of ServiceBinder.
   */
  @Nullable private static volatile ServiceBinder instance;
  
  // Lock used for synchronizing access to `instance`.
  private static final Object LOCK = new Object();

  // Tracked `ServiceConnection` instances, each mapped to itself.
  public final ConcurrentHashMap connections = new ConcurrentHashMap<>();

  // Private constructor to prevent instantiation.
  private ServiceBinder() {}

  /** Returns the singleton instance of ServiceBinder, creating it if necessary in a thread-safe manner. */
  public static ServiceBinder getInstance() {
    // If the instance is null, synchronize on the lock to ensure exclusive access
    if (instance == null) {
      // Double-checked locking: the lock is only taken while the instance is unset, and the
      // volatile field makes the fully built instance visible to threads that skip the lock.
      synchronized (LOCK) {
        // Check again whether someone else initialized the instance before the lock was acquired
        if (instance == null) {
          instance = new ServiceBinder();
        }
      }
    }

    // Reads the volatile field once, so the null check and the return value see the same object.
    ServiceBinder binder = instance;
    Checks.checkNotNull(binder);
    return binder;
  }

  /**
   * Unbinds the {@link ServiceConnection} from the given {@link Context}, ignoring the exceptions
   * thrown when it is not bound.
   *
   * @param context Context Context to unbind the service.
   * @param serviceConnection ServiceConnection ServiceConnection to unbind.
   */
  private static void unbindQuietly(
      Context context, ServiceConnection serviceConnection) {
    // unbindService throws when the connection is not bound; swallowing it lets unbind be called
    // more than once or after a failed bind.
    try {
      context.unbindService(serviceConnection);
    } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException e) {
      // Do nothing
    }
  }
  
  /**
   * Refuses a stopped target package, then binds. Tracked connections stay recorded only while a
   * bind is accepted; on a refusal or an exception the entry is removed again.
   */
  private final boolean bindInternal(Context context, String caller, Intent service, ServiceConnection serviceConnection, int flags, boolean dynamicToBind, @Nullable Executor executor) {
    ComponentName componentName = service.getComponent();
    if (componentName != null) {
      String packageName = componentName.getPackageName();
      "com.google.android.gms".equals(packageName);
      try {
        ApplicationInfo applicationInfo =
            ConnectivityUtils.from(context)
                .getApplicationInfo(packageName, 0);
        // A package that cannot be found is not refused here; the bind is still attempted below.
        if ((applicationInfo.flags & 0x200000 /*FLAG_STOPPED*/) != 0) {
          // Don't bind to a stopped package.
          return false;
        }
      } catch (PackageManager.NameNotFoundException e) {
        // Ignore if package not found.
      }
    }
    boolean result;
    // Tracked connections are remembered so that they can be unbound later.
    if (needsTracking(serviceConnection)) {
      // putIfAbsent keeps the first instance stored under an equal key; a later equal instance
      // does not replace it.
      ServiceConnection existing =
          (ServiceConnection)
              connections.putIfAbsent(serviceConnection, serviceConnection);

      if (existing != null && serviceConnection != existing) {
        // A different instance is already tracked under this key; the message is built but not used.
        String.format(
            "Duplicate binding with the same ServiceConnection: %s, %s, %s.",
            serviceConnection, caller, service.getAction());
      }

      // remove(key, value) removes the entry only while it maps to this exact instance, so an
      // earlier, different tracked instance survives a failed bind.
      try {
        result = bindService(context, service, serviceConnection, flags, executor);
      } catch (Throwable e) {
        // Failed to bind, stop tracking the ServiceConnection
        connections.remove(serviceConnection, serviceConnection);
        throw e;
      }

      // Stop tracking the ServiceConnection if the binding was refused
      if (!result) {
        connections.remove(serviceConnection, serviceConnection);
        return false;
      }
    } else {
      result = bindService(context, service, serviceConnection, flags, executor);
    }

    return result;
  }
  
  private static boolean needsTracking(ServiceConnection serviceConnection) {
	    // Connections of type InternalServiceConnection are not tracked.
	    return !(serviceConnection instanceof InternalServiceConnection);
  }

  private static final boolean bindService(
      Context context,
      Intent intent,
      ServiceConnection serviceConnection,
      int flags,
      @Nullable Executor executor) {
    if (executor == null) {
      executor = null;
    }
    // The executor overload is used only on Q and later with a non-null executor; otherwise the
    // executor is dropped and callbacks use the platform default.
    if ((SdkVersions.isAtLeastQ()) && (executor != null)) {
      return context.bindService(intent, flags, executor, serviceConnection);
    }
    return context.bindService(intent, serviceConnection, flags);
  }


  /**
   * Binds the given connection to the service described by the intent, using the context's class
   * name as the caller.
   *
   * @param context Context The calling context.
   * @param service Intent The service to bind to.
   * @param serviceConnection ServiceConnection The connection to the service.
   * @param flags int Flags indicating the options for the service binding.
   *
   * @return boolean True if the service is successfully bound, false otherwise.
   *
   * @see android.content.Context#bindService(Intent, ServiceConnection, int) bindService()
   */
  @ResultIgnorabilityUnspecified
  public boolean bind(
          Context context, Intent service, ServiceConnection serviceConnection, int flags) {
	  
      // The context's class name is used as the caller, and no executor is passed.
      return bindInternal(context, context.getClass().getName(), service, serviceConnection, flags, true,null);
  }

  /**
   * Unbinds the given connection from the context. A tracked connection is unbound through its
   * tracked instance and then no longer tracked.
   *
   * @param context Context to unbind from.
   * @param serviceConnection ServiceConnection to unbind.
   */
    public void unbind(Context context, ServiceConnection serviceConnection) {
      // Unbinds through the tracked instance, which may differ from the argument when equals()
      // matches different objects. The finally block drops tracking even if unbinding throws.
      if (needsTracking(serviceConnection)
          && connections.containsKey(serviceConnection)) {
        try {
          // Unbind using the tracked instance of the ServiceConnection
          unbindQuietly(
              context,
              (ServiceConnection) connections.get(serviceConnection));
        } finally {
          // Stop tracking the ServiceConnection
          connections.remove(serviceConnection);
        }
      } else {
        // Unbind the service directly
        unbindQuietly(context, serviceConnection);
      }
    }


  @ResultIgnorabilityUnspecified
  public final boolean bindWithExecutor(Context context, String caller, Intent service, ServiceConnection serviceConnection, int flags, @Nullable Executor executor) {
    // A fixed set of binding flags is used; the flags argument is ignored.
    return bindInternal(context, caller, service, serviceConnection, 4225, true, executor);
  }
}
