/*
 * Pages through ride history by page number, starting at 1, and loads each page through
 * HistoryPageLoader.
 */
package ride.history.data

import androidx.paging.PagingSource
import androidx.paging.PagingState
import tormevan.rider.data.ridehistory.RideHistory

class RideHistoryPagingSource(
    private val pageFetcher: HistoryPageLoader,
) : PagingSource<Int, RideHistory>() {
    override fun getRefreshKey(state: PagingState<Int, RideHistory>): Int? {
        val anchor = state.anchorPosition ?: return null
        // The refresh key is the anchor's page, taken from either neighbour: prevKey 2 gives 3;
        // with no prevKey, nextKey 4 gives 3.
        return state.closestPageToPosition(anchor)?.prevKey?.plus(1)
            ?: state.closestPageToPosition(anchor)?.nextKey?.minus(1)
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, RideHistory> {
        // The first load has no key, so it starts at page 1.
        val page = params.key ?: 1
        val response = pageFetcher(page)
        // Page 1 has no previous key, which ends backward loading. The response's hasMore flag
        // decides whether a next page follows.
        return LoadResult.Page(
            data = response.items,
            prevKey = if (page == 1) null else page - 1,
            nextKey = if (response.meta.hasMore) page + 1 else null,
        )
    }
}
