/*
 * Keeps one process-wide list of SDK event listeners and fans each event out to them. Listeners
 * are held through weak references, so registering one does not keep it alive. Every method is
 * synchronized on the single shared instance. Each method also removes entries whose listener has
 * been garbage-collected.
 */
package com.pelvador.business.core;

import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class VHEventManager {

    /**
     * Created eagerly when the class loads, and returned by share(). The private constructor keeps
     * it the only instance.
     */
    static VHEventManager sManager = new VHEventManager();

    /**
     * Registering the same listener twice stores two references, so that listener is notified
     * twice per event.
     */
    private List<WeakReference<IVHSDKListener>> sWeakReferenceList = new ArrayList<WeakReference<IVHSDKListener>>();


    public static VHEventManager share() {
        return sManager;
    }

    private VHEventManager() {
    }

    public synchronized void addVHListener(IVHSDKListener listener) {
        if (null != listener) {
            sWeakReferenceList.add(new WeakReference<IVHSDKListener>(listener));
        }

        // drop references whose listeners have been collected
        for (int i = sWeakReferenceList.size() - 1; i >= 0; i--) {
            WeakReference<IVHSDKListener> ref = sWeakReferenceList.get(i);

            // The loop walks backwards so that remove(i) only shifts entries that have already
            // been checked.
            if (null == ref || null == ref.get()) {
                sWeakReferenceList.remove(i);
            }
        }
    }

    public synchronized void removeVHListener(IVHSDKListener listener) {

        for (int i = sWeakReferenceList.size() - 1; i >= 0; i--) {
            WeakReference<IVHSDKListener> ref = sWeakReferenceList.get(i);
            if (null != ref && null != ref.get()) {
                // Listeners are matched by identity, not equals(). The loop keeps going after a
                // match, so every duplicate registration of the listener is removed.
                if (ref.get() == listener) {
                    sWeakReferenceList.remove(i);
                }

            } else {
                sWeakReferenceList.remove(i);
            }
        }
    }

    public synchronized void notifyEvent(int code, String tips, String args, Bundle extras) {

        // Iterating from the end notifies the most recently added listener first.
        for (int i = sWeakReferenceList.size() - 1; i >= 0; i--) {
            WeakReference<IVHSDKListener> ref = sWeakReferenceList.get(i);

            IVHSDKListener listener = null == ref ? null : ref.get();
            if (null != listener) {
                // The callback runs while this manager's lock is held.
                listener.onAction(code, tips, args, extras);
            } else {
                sWeakReferenceList.remove(i);
            }
        }
    }
}
