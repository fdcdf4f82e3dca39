// Stand-in for WorldEdit's entity snapshot.
package com.sk89q.worldedit.entity

import com.sk89q.jnbt.CompoundTag

/**
 * Takes a string here, not an EntityType.
 */
class BaseEntity(val type: String) {
    var nbtData: CompoundTag? = null
}
