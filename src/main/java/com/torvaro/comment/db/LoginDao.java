package com.torvaro.comment.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

/**
 * The login row in login_zj. Only one row is kept: callers delete before they insert.
 */
@Dao
public interface LoginDao {
    @Insert
    void insertLogins(LoginEntity... logins);

    @Update
    void updateLogin(LoginEntity login);

    @Query("DELETE FROM login_zj")
    void deleteAll();

    @Query("SELECT * FROM login_zj")
    List<LoginEntity> getAllLogin();
}
