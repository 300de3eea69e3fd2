package app.carlist.flow

/** What the car list hands back to the screen that opened it. */
interface CarListEvent
