package app.data

/**
 * A source of the app's values; app.ui.payment.MappedSource is one that also gives its contents
 * as a map.
 */
interface Source
