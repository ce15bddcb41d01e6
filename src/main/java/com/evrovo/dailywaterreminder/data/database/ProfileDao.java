/*
 * Room data access for the profile table: it inserts one entry, deletes every row at once, and
 * reads all rows back as a list.
 */
package com.evrovo.dailywaterreminder.data.database;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import java.util.List;

@Dao
public interface ProfileDao {
    @Insert
    void insertProfile(ProfileEntry entry);

    @Query("delete  from profile")
    void deleteProfile();

    @Query("SELECT *  FROM profile")
    List<ProfileEntry> getProfiles();
}
