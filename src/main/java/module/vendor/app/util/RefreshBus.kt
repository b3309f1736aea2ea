/*
 * A single listener slot: setting it replaces the previous listener, and null means there is none.
 */
package module.vendor.app.util

/**
 * Tells the countdown list to reload after an event was saved or deleted.
 */
object RefreshBus {
    var refreshCallback: (() -> Unit)? = null
}
