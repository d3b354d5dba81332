/*
 * Obtains the advertising ID and a limit-ad-tracking flag from Google Play services on a
 * background executor. startFetchTask creates a single FutureTask under lock, and only when the
 * eligibility policy accepts the current startup state. The task first tries the Play services
 * client through reflection, then falls back to binding the advertising service and calling it
 * over raw Binder transactions. Results land in volatile fields, and the getters block on the task
 * while they are still missing. Two singletons differ in policy and executor, and startup events
 * update the state the policy checks.
 */
package com.yandex.metrica.impl.ac;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Pair;

import com.yandex.metrica.impl.ob.AdvertisingIdChangedEvent;
import com.yandex.metrica.impl.ob.ConfigProvider;
import com.yandex.metrica.impl.ob.EventBus;
import com.yandex.metrica.impl.ob.EventListener;
import com.yandex.metrica.impl.ob.ListenerRegistry;
import com.yandex.metrica.impl.ob.RuntimeSettings;
import com.yandex.metrica.impl.ob.ServiceResolver;
import com.yandex.metrica.impl.ob.StartupEvent;
import com.yandex.metrica.impl.ob.StartupState;
import com.yandex.metrica.impl.ob.TaskExecutor;

import java.lang.reflect.Method;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;

public class GoogleAdvertisingIdGetter
{
    /**
     * Binder interface for the remote service. Transaction code 1 returns the ID string; code 2
     * takes a boolean encoded as an int and returns one.
     */
    private interface GoogleAdvertisingInfo extends IInterface
    {
        abstract class GoogleAdvertisingInfoBinder extends Binder implements GoogleAdvertisingInfo
        {
            /**
             * Returns null for a null binder. It uses an in-process implementation when
             * queryLocalInterface finds one, and otherwise wraps the binder in a proxy that
             * marshals each call.
             */
            public static GoogleAdvertisingInfo create(IBinder binder)
            {
                if (binder == null)
                {
                    return null;
                }
                IInterface info = binder.queryLocalInterface(
                    "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                if (info != null && (info instanceof GoogleAdvertisingInfo))
                {
                    return (GoogleAdvertisingInfo)info;
                }
                return new GoogleAdvertisingInfoImplementation(binder);
            }

            private static class GoogleAdvertisingInfoImplementation
                implements GoogleAdvertisingInfo
            {
                public IBinder remote;

                public GoogleAdvertisingInfoImplementation(IBinder remote)
                {
                    this.remote = remote;
                }

                @Override
                public IBinder asBinder()
                {
                    return remote;
                }

                /**
                 * Writes the interface token and sends transaction 1 synchronously (flags 0).
                 * readException rethrows a remote failure before the string is read, and both
                 * parcels are recycled even when the call throws.
                 */
                @Override
                public String getId() throws RemoteException
                {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try
                    {
                        data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                        remote.transact(1, data, reply, 0);
                        reply.readException();
                        return reply.readString();
                    }
                    finally
                    {
                        reply.recycle();
                        data.recycle();
                    }
                }

                /**
                 * Booleans cross as ints, with nonzero meaning true. For example, a reply of 0
                 * yields false and a reply of 1 yields true.
                 */
                @Override
                public boolean getEnabled(boolean arg) throws RemoteException
                {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try
                    {
                        data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                        data.writeInt(arg ? 1 : 0);
                        remote.transact(2, data, reply, 0);
                        reply.readException();
                        return reply.readInt() != 0;
                    }
                    finally
                    {
                        reply.recycle();
                        data.recycle();
                    }
                }
            }


            /**
             * Server-side counterpart of the proxy: it checks the token, calls the local method
             * and writes the reply in the same encoding. Any other code falls through to Binder's
             * default handling.
             */
            @Override
            public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
            {
                switch (code)
                {
                    case 1:
                    {
                        data.enforceInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                        String id = this.getId();
                        reply.writeNoException();
                        reply.writeString(id);
                        return true;
                    }
                    case 2:
                    {
                        data.enforceInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                        boolean enabled = this.getEnabled(data.readInt() != 0);
                        reply.writeNoException();
                        reply.writeInt(enabled ? 1 : 0);
                        return true;
                    }
                }
                return super.onTransact(code, data, reply, flags);
            }
        }

        String getId() throws RemoteException;

        boolean getEnabled(boolean x) throws RemoteException;
    }

    /**
     * Bridges the asynchronous bindService callback to a caller that blocks for the binder.
     */
    private class AdvertisingServiceConnection implements ServiceConnection
    {
        public boolean bound = false;
        public final BlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<IBinder>();

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder)
        {
            try
            {
                // An interrupted put drops the binder, and awaitBinder's take then keeps waiting.
                binderQueue.put(iBinder);
            }
            catch (InterruptedException ignored) {}
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {}

        /**
         * take has no timeout, so the caller waits until onServiceConnected has queued a binder.
         */
        public IBinder awaitBinder() throws InterruptedException
        {
            // Only one call is allowed, since take() removes the binder from the queue.
            if (bound)
            {
                throw new IllegalStateException();
            }
            bound = true;
            return binderQueue.take();
        }
    }

    /**
     * Decides from the latest startup state whether fetching is allowed at all.
     */
    interface EligibilityPolicy
    {
        boolean isEligible(StartupState state);
    }

    static class AlwaysEligiblePolicy implements EligibilityPolicy
    {

        @Override
        public boolean isEligible(StartupState state)
        {
            return true;
        }
    }

    static class StartupStatePolicy implements EligibilityPolicy
    {
        @Override
        public boolean isEligible(StartupState state)
        {
            // A null state is refused. Otherwise the fetch is allowed when the ID is explicitly
            // allowed or the state is not restricted. For example, restricted with
            // advertisingIdAllowed false gives false.
            return state != null && (state.flags.advertisingIdAllowed || !state.restricted);
        }
    }

    /**
     * Holder class, so the singleton is created on first access. It accepts any startup state and
     * runs its task on the ConfigProvider instance.
     */
    public static class DefaultInstanceHolder
    {
        @SuppressLint("StaticFieldLeak")
        public static final GoogleAdvertisingIdGetter instance = new GoogleAdvertisingIdGetter(
            new AlwaysEligiblePolicy(), ConfigProvider.Holder.getInstance());
    }

    /**
     * Singleton gated by startup state that runs on the runtime's default executor. getInstance
     * returns this one.
     */
    public static class ServiceInstanceHolder
    {
        @SuppressLint("StaticFieldLeak")
        public static final GoogleAdvertisingIdGetter instance = new GoogleAdvertisingIdGetter(
            new StartupStatePolicy(), RuntimeSettings.instance.getExecutors().getDefaultExecutor());
    }

    public static GoogleAdvertisingIdGetter getInstance()
    {
        return ServiceInstanceHolder.instance;
    }

    public static GoogleAdvertisingIdGetter getInstanceWithoutStartupCheck()
    {
        return DefaultInstanceHolder.instance;
    }

    private GoogleAdvertisingIdGetter(EligibilityPolicy startupPolicy, TaskExecutor executor)
    {
        this.startupPolicy = startupPolicy;
        this.serviceResolver = new ServiceResolver();
        this.executor = executor;
        // Each StartupEvent replaces startupState under lock. This changes whether a later
        // startFetchTask creates a task, but it does not cancel a task already created.
        EventBus.Holder.instance.subscribe(this, StartupEvent.class, new ListenerRegistry.Builder(new EventListener<StartupEvent>()
        {
            @Override
            public void onEvent(StartupEvent event)
            {
                synchronized (lock)
                {
                    startupState = event.startupState;
                }
            }
        }).build());
    }

    private void setLimitAdTracking(Boolean limitAdTracking)
    {
        this.limitAdTracking = limitAdTracking;
    }

    /**
     * Every new ID stored by the fetch paths goes through here. The change event is posted before
     * the field is written.
     */
    private void setAdvertisingId(String advertisingId)
    {
        EventBus.Holder.instance.post(new AdvertisingIdChangedEvent(advertisingId));
        this.advertisingId = advertisingId;
    }

    /**
     * Lets awaitResult convert the finished task's pair into whatever type the caller needs.
     */
    private interface FutureResultReader<T>
    {
        T getResult(Future<Pair<String, Boolean>> future) throws InterruptedException, ExecutionException;
    }

    public final ServiceResolver serviceResolver;
    public final EligibilityPolicy startupPolicy;
    /**
     * Volatile so getters on other threads see values written by the task thread.
     */
    public volatile String advertisingId = null;
    public volatile Boolean limitAdTracking = null;

    // Application context of the last context passed in
    public Context appContext;

    // FutureTask that handles asynchronous fetching
    public volatile FutureTask<Pair<String, Boolean>> advertisingTask;

    // The only state that startupPolicy is interested in
    public StartupState startupState;
    public final Object lock = new Object();

    public TaskExecutor executor;

    /**
     * Calls the Play services availability check through reflection, so a missing library, a null
     * result or any other exception yields false. Only a result equal to Integer 0 counts as
     * available.
     */
    private boolean isPlayServicesAvailable(Context context)
    {
        try
        {
            Class clazz = Class.forName("com.google.android.gms.common.GooglePlayServicesUtil");
            Method gpsAvailable = clazz.getMethod("isGooglePlayServicesAvailable", Context.class);
            Object result = gpsAvailable.invoke(null, context);
            return result.equals(0);
        }
        catch (Exception e)
        {
            return false;
        }
    }

    /**
     * Makes sure the task exists, then blocks on it. Interruption or a failure inside the task
     * yields null instead of an exception.
     */
    private <T> T awaitResult(Context context, FutureResultReader<T> makeAdvertisingInfo)
    {
        startFetchTask(context);
        try
        {
            return makeAdvertisingInfo.getResult(advertisingTask);
        }
        catch (InterruptedException ignored) {}
        catch (ExecutionException ignored) {}
        return null;
    }

    /**
     * Any Throwable, including missing classes, is swallowed and the fields stay unchanged, which
     * leads the task to try the service. The write happens under the instance monitor, the same
     * one hasAdvertisingInfo uses, so that method never sees the ID updated without the flag.
     */
    private void fetchWithReflection(Context context)
    {
        try
        {
            Class clazz = Class.forName("com.google.android.gms.ads.identifier.AdvertisingIdClient");
            Method getAdvertisingIdInfo = clazz.getMethod("getAdvertisingIdInfo", Context.class);
            Object info = getAdvertisingIdInfo.invoke(null, context);
            clazz = Class.forName("com.google.android.gms.ads.identifier.AdvertisingIdClient$Info");
            Method getId = clazz.getMethod("getId");
            Method isLimitAdTrackingEnabled = clazz.getMethod("isLimitAdTrackingEnabled");
            String advertisingId = (String)getId.invoke(info);
            Boolean limitAdTracking = (Boolean)isLimitAdTrackingEnabled.invoke(info);
            synchronized (GoogleAdvertisingIdGetter.this)
            {
                setAdvertisingId(advertisingId);
                this.limitAdTracking = limitAdTracking;
            }
        }
        catch (Throwable ignored) {}
    }

    /**
     * Acts only once an app context has been recorded and either value is still null. It then
     * blocks the caller on the fetch task.
     */
    private void refreshIfNeeded()
    {
        if (appContext != null && !hasAdvertisingInfo())
        {
            awaitAdvertisingInfo(appContext);
        }
    }

    /**
     * Binds only when the intent resolves and bindService succeeds; flag 1 is BIND_AUTO_CREATE.
     * Unbinding happens only after a successful bind. The result of getEnabled(true) is stored as
     * limitAdTracking.
     */
    private void fetchFromService(Context context)
    {
        AdvertisingServiceConnection serviceConnection = new AdvertisingServiceConnection();
        Intent intent = new Intent("com.google.android.gms.ads.identifier.service.START");
        intent.setPackage("com.google.android.gms");
        if (serviceResolver.resolveService(context, intent, 0) != null && context.bindService(intent, serviceConnection, 1))
        {
            try
            {
                GoogleAdvertisingInfo info = GoogleAdvertisingInfo.GoogleAdvertisingInfoBinder.create(
                    serviceConnection.awaitBinder());
                String advertisingId = info.getId();
                Boolean limitAdTracking = info.getEnabled(true);
                synchronized (GoogleAdvertisingIdGetter.this)
                {
                    setAdvertisingId(advertisingId);
                    this.limitAdTracking = limitAdTracking;
                }
            }
            catch (Throwable ignored) {}
            finally
            {
                context.unbindService(serviceConnection);
            }
        }
    }

    /**
     * Records the application context only. Fetching starts later, through refreshIfNeeded or
     * startFetchTask.
     */
    public void setApplicationContext(Context context)
    {
        appContext = context.getApplicationContext();
    }

    /**
     * Sets the startup state before starting, so the policy check inside startFetchTask sees it.
     */
    public void initialize(Context context, StartupState state)
    {
        startupState = state;
        startFetchTask(context);
    }

    /**
     * The volatile check outside the lock skips locking once a task exists, and the second check
     * inside prevents two tasks. appContext is updated on every call, but the task keeps the
     * context from the call that created it.
     */
    public void startFetchTask(final Context context)
    {
        appContext = context.getApplicationContext();
        if (advertisingTask == null)
        {
            synchronized (lock)
            {
                if (advertisingTask == null && startupPolicy.isEligible(startupState))
                {
                    advertisingTask = new FutureTask<Pair<String, Boolean>>(new Callable<Pair<String, Boolean>>()
                    {
                        @Override
                        public Pair<String, Boolean> call() throws Exception
                        {
                            Context applicationContext = context.getApplicationContext();
                            if (isPlayServicesAvailable(applicationContext))
                            {
                                fetchWithReflection(applicationContext);
                            }
                            // The fallback runs whenever the reflection path left either value
                            // null.
                            if (!hasAdvertisingInfo())
                            {
                                fetchFromService(applicationContext);
                            }
                            // Returns the fields as they stand, so both parts can be null when
                            // both paths failed.
                            return new Pair<String, Boolean>(advertisingId, limitAdTracking);
                        }
                    });
                    executor.execute(advertisingTask);
                }
            }
        }
    }

    /**
     * Returns null without starting anything when the policy refuses. Otherwise it waits for the
     * shared task and wraps its pair.
     */
    public AdvertisingIdInfo awaitAdvertisingInfo(Context context)
    {
        if (startupPolicy.isEligible(startupState))
        {
            FutureResultReader<AdvertisingIdInfo> getInfo = new FutureResultReader<AdvertisingIdInfo>()
            {
                @Override
                public AdvertisingIdInfo getResult(Future<Pair<String, Boolean>> future)
                    throws InterruptedException, ExecutionException
                {
                    Pair<String, Boolean> infoTuple = future.get();
                    return new AdvertisingIdInfo(infoTuple.first, infoTuple.second);
                }
            };
            return awaitResult(context, getInfo);
        }
        return null;
    }

    /**
     * Can block the calling thread on the first fetch. It returns null if no context was recorded.
     */
    public String getAdvertisingId()
    {
        refreshIfNeeded();
        return advertisingId;
    }

    public Boolean getLimitAdTracking()
    {
        refreshIfNeeded();
        return limitAdTracking;
    }

    /**
     * True only when both values are present. A fetch that sets the ID but leaves the flag null
     * still counts as missing.
     */
    public synchronized boolean hasAdvertisingInfo()
    {
        return advertisingId != null && limitAdTracking != null;
    }

    /**
     * Immutable snapshot returned to callers, and either field may be null.
     */
    public static class AdvertisingIdInfo
    {
        public final String advertisingId;

        public final Boolean limitAdTracking;

        public AdvertisingIdInfo(String advertisingId, Boolean limitAdTracking)
        {
            this.advertisingId = advertisingId;
            this.limitAdTracking = limitAdTracking;
        }
    }
}
