/*
 * A global slot for the service's binder; it is null before onCreate and after onDestroy.
 */
package com.garrilix.mvvm.music

object MusicServiceHolder {
    var binder: MusicService.MusicBinder? = null
}
