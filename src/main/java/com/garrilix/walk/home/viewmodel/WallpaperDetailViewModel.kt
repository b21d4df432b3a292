/*
 * Reads and writes a local database of saved wallpaper ids for the wallpaper detail screen.
 * loadDataBase reads every row on the IO dispatcher and posts either the list of ids or an empty
 * flag, and saveDataBase inserts one id. Both run in viewModelScope, so they are cancelled with
 * the ViewModel, and nothing orders one against the other.
 */
package com.garrilix.walk.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.garrilix.mvvm.room.manager.DatabaseManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

import unnamed.WallpaperEntity

class WallpaperDetailViewModel : BaseViewModel() {

    private val wallpapers = MutableLiveData<List<String>>()
    fun getWallpapers(): MutableLiveData<List<String>> {
        return wallpapers
    }

    private val dataEmpty = MutableLiveData<Boolean>()
    fun getDataEmpty(): MutableLiveData<Boolean> {
        return dataEmpty
    }

    private val loading = MutableLiveData(false)
    fun getLoading(): MutableLiveData<Boolean> {
        return loading
    }

    /**
     * The work runs off the main thread, so results go out through postValue. An empty table and a
     * failed read both set dataEmpty to true and leave wallpapers unchanged, so the screen sees
     * the same outcome for both.
     */
    fun loadDataBase() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val onLineWallpapers = DatabaseManager
                    .getDatabase()
                    .wallpaperDao()
                    .getWallpaperList()
                if (onLineWallpapers.isEmpty()) {
                    getDataEmpty().postValue(true)
                } else {
                    // Maps each entity to its wallpaperId and keeps the order the DAO returns;
                    // rows with ids "a" and "b" become ["a", "b"].
                    val newOnLineWallpapers = mutableListOf<String>()
                    onLineWallpapers.forEach {
                        newOnLineWallpapers.add(it.wallpaperId)
                    }
                    getWallpapers().postValue(newOnLineWallpapers)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                getDataEmpty().postValue(true)
            }
        }
    }

    fun saveDataBase(wallpaperId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // The entity is built from the id alone, and a failed insert is only printed, so the
            // caller gets no signal either way.
            val onLineWallpaper = WallpaperEntity(wallpaperId)
            try {
                DatabaseManager.getDatabase()
                    .wallpaperDao()
                    .insertWallpapers(onLineWallpaper)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
