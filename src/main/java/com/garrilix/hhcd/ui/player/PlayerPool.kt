package com.garrilix.hhcd.ui.player

import java.util.LinkedList

class PlayerPool constructor(private val maxSize: Int) {
    private val players = LinkedList<PlayerWrapper>()

    /**
     * Returns null when the pool is empty; the caller then creates a new player.
     */
    fun acquire(): PlayerWrapper? {
        return players.poll()
    }

    fun recycle(player: PlayerWrapper) {
        // Once the pool is full, the incoming player is not stored. Players beyond maxSize are
        // released, and so is the incoming one unless it is already pooled.
        if (players.size >= maxSize) {
            val recycledSize = players.size - maxSize
            for (i in 0 until recycledSize) {
                val item = players.removeLastOrNull()
                if (item != null) {
                    item.release()
                }
            }
            if (!players.contains(player)) {
                player.release()
            }
            Runtime.getRuntime().gc()
        } else if (!players.contains(player)) {
            // The contains check stops the same player from being pooled twice and later handed
            // out to two owners.
            players.push(player)
        }
    }

    fun clear() {
        for (player in players) {
            player.release()
        }
        players.clear()
    }
}
