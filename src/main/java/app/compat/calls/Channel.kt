@file:JvmName("Channel")

package app.compat.calls

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel

/**
 * kotlinx.coroutines' Channel(capacity, onBufferOverflow, onUndeliveredElement) as its $default
 * form is called: onBufferOverflow comes as a number (0 for none, else the constant's ordinal plus
 * one), and each bit of mask takes the library's default: 1 capacity (RENDEZVOUS), 2
 * onBufferOverflow (SUSPEND); onUndeliveredElement is always its default (none).
 */
fun <E> Channel(capacity: Int, onBufferOverflow: Int, mask: Int): Channel<E> =
    Channel(
        if (mask and 1 != 0) Channel.RENDEZVOUS else capacity,
        if (mask and 2 != 0 || onBufferOverflow == 0) BufferOverflow.SUSPEND else BufferOverflow.entries[onBufferOverflow - 1],
    )
