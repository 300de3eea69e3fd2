package app.carlist.flow

/** The car list was closed without a choice; the stored search is dropped. */
data object CarListCleared : CarListEvent
