// Stand-in for WorldEdit's block types and states.
package com.sk89q.worldedit.world.block

data class BlockType(val id: String)

data class Property(val name: String)

data class BlockState(val blockType: BlockType, val states: Map<Property, Any>)

/**
 * Only AIR is defined here.
 */
object BlockTypes {
    val AIR = BlockType("minecraft:air")
}
