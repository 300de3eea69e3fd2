/*
 * Serves one of two roles depending on which constructor builds it. It is either an option list
 * for a selection view, or a connectivity watcher that stores an integer state and notifies weakly
 * held listeners. The three untyped fields change meaning with the constructor, and the option
 * methods and updateState each cast them to the types their own constructor stores. getInstance
 * lazily creates the watcher, which registers its broadcast receiver on construction.
 */
package app.receivers

import android.content.Context
import android.content.IntentFilter
import android.os.Handler
import android.os.Looper
import app.conversation.ui.OptionItem
import app.intercom.ui.BookingViewModel
import broadcast.EventReceiver
import network.StateListener
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

class NetworkMonitor : BookingViewModel {

    // The option constructor stores the options, their keys and their labels here;
    // the context constructor stores a main-thread handler, the listener list and a lock.
    val handler: Any
    val listeners: Any
    val lock: Any

    var state: Int

    constructor(state: Int, options: List<OptionItem>) {
        this.state = state
        handler = options
        // Keys and labels run parallel to options, so index i in each list refers to the same
        // option.
        listeners = options.map(OptionItem::key)
        lock = options.map(OptionItem::label)
    }

    override fun selectedIndex(): Int = state

    /**
     * Reads state under lock, pairing with the write in updateState.
     */
    fun getCurrentState(): Int = synchronized(lock) { state }

    // Label of the option with the given key, else the first option's label.
    @Suppress("UNCHECKED_CAST")
    override fun labelFor(z: String): String? {
        val options = handler as List<OptionItem>
        // For options (a, "A") and (b, "B"), "b" gives "B" and "x" gives "A". An empty list throws
        // when it falls back to index 0.
        return options.firstOrNull { it.key == z }?.label ?: options[0].label
    }

    override fun labelAt(i: Int): String? = (lock as ArrayList<*>)[i] as String?

    override fun isMultiSelect(): Boolean = false
    override fun labels(): ArrayList<*> = lock as ArrayList<*>
    override fun keys(): List<*> = listeners as ArrayList<*>
    override fun isSearchable(): Boolean = false

    companion object {
        @JvmField
        var instance: NetworkMonitor? = null

        // Stores the new state and notifies live listeners, dropping cleared references.
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun updateState(n: NetworkMonitor, i: Int) {
            synchronized(n.lock) {
                // Setting the current value again returns early, so listeners hear only real
                // changes; notification runs outside the lock.
                if (n.state == i) return
                n.state = i
            }
            val listeners = n.listeners as CopyOnWriteArrayList<WeakReference<StateListener>>
            for (weak in listeners) {
                val f = weak.get()
                if (f != null) {
                    f.onStateChanged(i)
                } else {
                    // Removing during iteration is allowed, because the list's iterator walks a
                    // snapshot.
                    listeners.remove(weak)
                }
            }
        }

        @Synchronized
        @JvmStatic
        fun getInstance(context: Context): NetworkMonitor {
            // Synchronized on the companion, so only one instance is created; later calls ignore
            // the context they pass.
            val current = instance
            if (current != null) return current
            val new = NetworkMonitor(context)
            instance = new
            return new
        }
    }

    // Registers for connectivity changes.
    constructor(context: Context) {
        handler = Handler(Looper.getMainLooper())
        listeners = CopyOnWriteArrayList<WeakReference<StateListener>>()
        lock = Any()
        state = 0
        // state starts at 0 until updateState changes it.
        val receiver = EventReceiver(7, this)
        val filter = IntentFilter()
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
        context.registerReceiver(receiver, filter)
    }
}
