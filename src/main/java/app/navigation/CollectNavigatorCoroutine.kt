package app.navigation

import f4.G_2

private suspend fun G_2.collectNavigator() {
    // Collects until the calling coroutine is cancelled.
    F.collect(FileListViewModel)
}
