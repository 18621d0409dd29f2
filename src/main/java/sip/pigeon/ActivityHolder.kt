/*
 * A class set on one thread is seen on all threads; get gives null until set is called.
 */
package sip.pigeon

/** Holds the activity class that the call notifications open. */
object ActivityHolder {
    @Volatile
    private var activity: Class<*>? = null

    fun set(activity: Class<*>) {
        this.activity = activity
    }

    fun get(): Class<*>? = activity
}
