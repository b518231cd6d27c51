/*
 * Declares watch-history storage: insert several entries, delete one or all, and read them all.
 */
package com.torvaro.comment.db;

import java.util.List;

public interface WatchHistoryDao {
    void insertHistory(WatchHistoryEntity... history);

    void deleteHistory(WatchHistoryEntity history);

    void deleteAllHistory();

    List<WatchHistoryEntity> getAllWatchHistory();
}
