// Stand-in for WorldEdit's entity types.
package com.sk89q.worldedit.world.entity

object EntityTypes {
    /**
     * A plain string here, not an EntityType.
     */
    val BLOCK_DISPLAY = "minecraft:block_display"
}
