// Stand-in for WorldEdit's Fabric adapter.
package com.sk89q.worldedit.fabric

import com.sk89q.worldedit.FabricPlayer
import net.minecraft.class_3222

object FabricAdapter {
    /**
     * Wraps only the player's world, not the player.
     */
    fun adaptPlayer(player: class_3222) = FabricPlayer(player.world)
}
