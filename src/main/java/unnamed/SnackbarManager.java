/*
 * Tracks at most one current and one pending snackbar, each identified by the callback object it
 * registered, and runs their auto-dismiss timers on the main thread. show makes a callback pending
 * and promotes it at once if nothing is current; promotion schedules the timeout and calls
 * onShown. When a timer fires, handleTimeout reports event 2 through onDismissed, but the slot is
 * only cleared when the owner then calls dismiss, which also promotes the pending record.
 * Callbacks are held weakly, so a collected one is skipped when promoted.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class SnackbarManager {
    private final Object lock = new Object();
    private final Handler handler;
    private SnackbarRecord current;
    private SnackbarRecord next;
    private static SnackbarManager instance;

    private SnackbarManager() {
        // Bound to the main looper: message code 0 carries the record whose timer ran out, and any
        // other code is left unhandled.
        this.handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                switch(message.what) {
                    case 0:
                        SnackbarManager.this.handleTimeout((SnackbarManager.SnackbarRecord)message.obj);
                        return true;
                    default:
                        return false;
                }
            }
        });
    }

    /**
     * Created on the first call and returned unchanged on every later call.
     */
    public static SnackbarManager getInstance() {
        if(instance == null) {
            instance = new SnackbarManager();
        }

        return instance;
    }

    /**
     * Cancels any pending timer message for the record before calling onDismissed. It leaves
     * current and next untouched, and returns false without action when the callback has been
     * collected.
     */
    private boolean notifyDismissed(SnackbarManager.SnackbarRecord record, int event) {
        SnackbarManager.Callback callback = record.callbackRef.get();
        if(callback != null) {
            this.handler.removeCallbacksAndMessages(record);
            callback.onDismissed(event);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Moves next into current; if that callback has been collected, current ends up null and
     * nothing is shown.
     */
    private void showNext() {
        if(this.next != null) {
            this.current = this.next;
            this.next = null;
            SnackbarManager.Callback callback = this.current.callbackRef.get();
            if(callback != null) {
                this.scheduleTimeout(this.current);
                callback.onShown();
            } else {
                this.current = null;
            }
        }

    }

    private void scheduleTimeout(SnackbarManager.SnackbarRecord r) {
        // A duration of -2 schedules nothing, so the snackbar stays until dismissed. A positive
        // value is used as milliseconds, -1 gives 1500 ms, and 0 or any other negative gives 2750
        // ms. Records created by show keep the default 0, so they get 2750 ms.
        if(r.duration != -2) {
            int timeout;
            if(r.duration > 0) {
                timeout = r.duration;
            } else if(r.duration == -1) {
                timeout = 1500;
            } else {
                timeout = 2750;
            }

            // Removing earlier messages for the record first means a rescheduled timer replaces
            // the old one instead of firing twice.
            this.handler.removeCallbacksAndMessages(r);
            this.handler.sendMessageDelayed(Message.obtain(this.handler, 0, r), timeout);
        }
    }

    private boolean isCurrent(SnackbarManager.Callback callback) {
        return this.current != null && this.current.matches(callback);
    }

    private boolean isNext(SnackbarManager.Callback callback) {
        return this.next != null && this.next.matches(callback);
    }

    public interface Callback {
        void onShown();

        void onDismissed(int event);
    }

    static class SnackbarRecord {
        WeakReference<SnackbarManager.Callback> callbackRef;
        int duration;
        boolean paused;

        SnackbarRecord() {
        }

        /**
         * Compares by identity, and a null callback never matches, so isCurrent(null) and
         * isNext(null) are always false.
         */
        boolean matches(SnackbarManager.Callback callback) {
            return callback != null && this.callbackRef.get() == callback;
        }
    }

    /**
     * Clears the matching slot without calling onDismissed; clearing current promotes the pending
     * record if there is one. Stale timer messages for the cleared record are ignored by
     * handleTimeout.
     */
    public void dismiss(SnackbarManager.Callback callback) {
        synchronized(this.lock) {
            if(this.isCurrent(callback)) {
                this.current = null;
                if(this.next != null) {
                    this.showNext();
                }
            } else if(this.isNext(callback)) {
                this.next = null;
            }

        }
    }

    /**
     * Only notifies the owner; the record stays in its slot until dismiss is called, and unknown
     * callbacks are ignored.
     */
    public void dismissWithEvent(SnackbarManager.Callback callback, int event) {
        synchronized(this.lock) {
            SnackbarManager.SnackbarRecord record;
            if(this.isCurrent(callback)) {
                record = this.current;
            } else {
                if(!this.isNext(callback)) {
                    return;
                }

                record = this.next;
            }

            this.notifyDismissed(record, event);
        }
    }

    void handleTimeout(SnackbarManager.SnackbarRecord record) {
        synchronized(this.lock) {
            // Drops timer messages for records that are no longer current or pending.
            if(this.current == record || this.next == record) {
                this.notifyDismissed(record, 2);
            }

        }
    }

    public void show(SnackbarManager.Callback callback) {
        synchronized(this.lock) {
            // Showing the current callback again restarts its timer. A callback already pending
            // keeps its record; any other callback replaces the pending record, and the replaced
            // owner gets no onDismissed.
            if(this.isCurrent(callback)) {
                this.scheduleTimeout(this.current);
            } else {
                if(!this.isNext(callback)) {
                    this.next = new SnackbarManager.SnackbarRecord();
                    this.next.callbackRef = new WeakReference<>(callback);
                }
                if(this.current == null) {
                    this.showNext();
                }
            }

        }
    }

    public void pause(SnackbarManager.Callback callback) {
        synchronized(this.lock) {
            if(this.isCurrent(callback) && !this.current.paused) {
                this.current.paused = true;
                // Removing the messages stops the timer; resume later schedules the full duration
                // again rather than the time that was left.
                this.handler.removeCallbacksAndMessages(this.current);
            }

        }
    }

    public void resume(SnackbarManager.Callback callback) {
        synchronized(this.lock) {
            // Only acts on the current callback while paused, so repeated resume calls do not
            // restart the timer.
            if(this.isCurrent(callback) && this.current.paused) {
                this.current.paused = false;
                this.scheduleTimeout(this.current);
            }

        }
    }

    /**
     * True while the callback is either current or pending.
     */
    public boolean isShowing(SnackbarManager.Callback callback) {
        synchronized(this.lock) {
            return this.isCurrent(callback) || this.isNext(callback);
        }
    }
}
