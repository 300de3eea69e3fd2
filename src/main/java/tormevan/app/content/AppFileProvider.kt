package tormevan.app.content

import b2.j_2

/**
 * Subclass with no body, so every behaviour comes from j_2.
 */
class AppFileProvider : j_2()
