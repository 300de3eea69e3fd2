package app.events

/** The event handed to the caller's callback once the rental's return zone has been selected. */
object SelectionEvent
