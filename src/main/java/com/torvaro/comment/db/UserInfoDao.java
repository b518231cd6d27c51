package com.torvaro.comment.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

/**
 * The user row in users_info_zj. Only one row is kept: callers delete before they insert.
 */
@Dao
public interface UserInfoDao {
    @Insert
    void insertUsers(UserInfoEntity... user);

    @Update
    void updateUser(UserInfoEntity user);

    @Query("DELETE FROM users_info_zj")
    void deleteAll();

    @Query("SELECT * FROM users_info_zj")
    List<UserInfoEntity> getAllUsers();
}
