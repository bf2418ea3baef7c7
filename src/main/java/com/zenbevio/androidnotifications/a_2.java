/*
 * A worker thread that runs queued notification tasks one at a time against a shared map of
 * pending Notification.Builder objects keyed by id. The public b, c and e methods only enqueue
 * cancel-all, cancel-one and schedule tasks. run() takes the tasks in order, and once some task
 * returns true and the queue is empty, it queues a reconcile task that hands the current ids to
 * the manager. When the given map is empty, the constructor reloads the saved builders from the
 * manager.
 */
package com.zenbevio.androidnotifications;

import android.app.Notification;
import android.os.BaseBundle;

import java.util.Calendar;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedTransferQueue;

/**
 * Used for scheduling and canceling notifications
 */
public class a_2 extends Thread {

    /**
     * Here c is the manager, b is the shared id-to-builder map, a is the task queue, and d counts
     * non-reconcile tasks since the last reconcile.
     */
    private UnityNotificationManager c;
    private ConcurrentHashMap<Integer, Notification.Builder> b;
    private LinkedTransferQueue<f_2> a = new LinkedTransferQueue<>();
    /**
     * Starting at 50 makes the first reconcile take the c.C branch in h.
     */
    private int d = 50;

    public a_2(UnityNotificationManager manager, ConcurrentHashMap<Integer, Notification.Builder> notifications) {
        this.c = manager;
        this.b = notifications;

        // Saved builders are reloaded only into an empty map, so entries the caller already
        // supplied are never overwritten.
        if (notifications.size() == 0)
            g();
    }

    private void d() {
        a.add(new d_2(this));
    }

    /**
     * Any Exception from a task becomes false, so one failing task does not stop the loop and
     * requests no reconcile. An Error is not caught here.
     */
    private boolean f(UnityNotificationManager manager, f_2 task, ConcurrentHashMap<Integer, Notification.Builder> notifications) {
        try {
            return task.a(manager, notifications);
        } catch (Exception e) {
            return false;
        }
    }

    private void g() {
        List<Notification.Builder> savedPending = c.y();
        if (savedPending == null || savedPending.size() == 0)
            return;

        long now = Calendar.getInstance().getTime().getTime();
        boolean needsReconcile = false;

        for (Notification.Builder builder : savedPending) {
            BaseBundle bundle = builder.getExtras();
            // A builder without an "id" extra is stored under -1.
            int id = bundle.getInt("id", -1);

            // A missing "fireTime" reads as -1, so it counts as due. Due entries are left out of
            // the map, and at least one due entry queues a reconcile.
            long fireTime = bundle.getLong("fireTime", -1);
            if (fireTime - now <= 0)
                needsReconcile = true;
            else
                b.put(id, builder);
        }

        if (needsReconcile)
            d();
    }

    /**
     * This runs on the worker thread through d_2. c.C is called only when at least 50 counted
     * tasks ran since the last reconcile, while c.F always gets the ids. For example, with d = 12,
     * flushed is false and d is reset to 0, so only c.F is called.
     */
    private void h(Set<String> cleared) {
        boolean flushed = d >= 50;
        d = 0;

        if (flushed)
            c.C(cleared);

        c.F(cleared);
    }

    /**
     * Each of these methods only enqueues its task, so it returns before the task has run on the
     * worker thread.
     */
    public void b() {
        a.add(new b_2());
    }

    public void c(int id) {
        a.add(new c_2(id));
    }

    /**
     * The reschedule flag becomes the task's result, so true asks for a reconcile once the queue
     * drains.
     */
    public void e(int id, Notification.Builder builder, boolean sound, boolean reschedule) {
        a.add(new e_2(id, builder, sound, reschedule));
    }

    @Override
    public void run() {
        f_2 task;
        boolean needReconcile = false;

        // The inner loop exits only when the queue is empty and some task since the last reconcile
        // returned true. For example, a cancel of a known id with nothing else queued exits the
        // loop and queues d_2. That task returns false, so the next pass blocks in take().
        while (true) {
            try {
                do {
                    task = a.take();
                    needReconcile |= f(c, task, b);

                    // Reconcile tasks are not counted, so they never move d toward the threshold
                    // of 50.
                    if (!(task instanceof d_2))
                        d++;

                } while (a.size() != 0 || !needReconcile);
                needReconcile = false;

                d();

            } catch (InterruptedException e) {
                // An interrupt stops the thread only when no tasks are waiting; otherwise the loop
                // continues, and needReconcile keeps its value.
                if (a.isEmpty())
                    return;
            }
        }
    }

    /**
     * Each task's a() runs on the worker thread and returns true when the pending set changed so
     * that a reconcile should follow.
     */
    private static abstract class f_2 {
        public abstract boolean a(UnityNotificationManager manager, ConcurrentHashMap<Integer, Notification.Builder> notifications);
    }

    private static class e_2 extends f_2 {
        private int a;
        private Notification.Builder b;
        private boolean c;
        private boolean d;

        public e_2(int id, Notification.Builder builder, boolean sound, boolean reschedule) {
            super();
            this.a = id;
            this.b = builder;
            this.c = sound;
            this.d = reschedule;
        }

        /**
         * The task posts through the static UnityNotificationManager.j. On failure it removes the
         * id from the map and calls manager.e and f with it before rethrowing, and the outer f
         * then turns an Exception into false.
         */
        @Override
        public boolean a(UnityNotificationManager manager, ConcurrentHashMap<Integer, Notification.Builder> notifications) {
            String intentString = String.valueOf(a);

            try {
                UnityNotificationManager.j.D(a, b, c);

            } catch (Throwable err) {
                notifications.remove(a);
                manager.e(a);
                manager.f(intentString);
                throw err;
            }

            return d;
        }
    }

    private static class c_2 extends f_2 {
        private int a;

        public c_2(int id) {
            super();
            this.a = id;
        }

        @Override
        public boolean a(UnityNotificationManager manager, ConcurrentHashMap<Integer, Notification.Builder> notifications) {
            // manager.e runs for every id, but f runs and true is returned only when the map held
            // the id. Cancelling an unknown id therefore requests no reconcile.
            manager.e(a);
            if (notifications.remove(a) != null) {
                manager.f(String.valueOf(a));
                return true;
            }

            return false;
        }
    }

    private static class b_2 extends f_2 {

        private b_2() {
            super();
        }

        @Override
        public boolean a(UnityNotificationManager manager, ConcurrentHashMap<Integer, Notification.Builder> notifications) {
            // An empty map returns false without any manager calls.
            if (notifications.isEmpty())
                return false;

            Enumeration<Integer> keys = notifications.keys();
            while (keys.hasMoreElements()) {
                Integer id = keys.nextElement();
                manager.e(id);
                manager.f(String.valueOf(id));
            }

            notifications.clear();
            return true;
        }
    }

    private static class d_2 extends f_2 {
        a_2 a;

        public d_2(a_2 owner) {
            super();
            this.a = owner;
        }

        /**
         * The task copies the current ids into strings and hands them to the owner's h. It returns
         * false so that it never triggers another reconcile.
         */
        @Override
        public boolean a(UnityNotificationManager manager, ConcurrentHashMap<Integer, Notification.Builder> notifications) {
            Set<String> ids = new HashSet<>();
            Enumeration<Integer> keys = notifications.keys();

            while (keys.hasMoreElements())
                ids.add(String.valueOf(keys.nextElement()));

            a.h(ids);
            return false;
        }
    }
}
